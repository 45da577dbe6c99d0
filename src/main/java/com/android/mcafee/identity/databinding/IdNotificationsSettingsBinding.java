package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.TextView;

/**
 * Data binding base for id_notifications_settings; the generated Impl subclass fills the
 * fields from mapped views.
 */
public abstract class IdNotificationsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView settingsSubTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected IdNotificationsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNotifications, TextView settingsSubTitle, TextView title,
      PpsToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotifications = rvNotifications;
    this.settingsSubTitle = settingsSubTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static IdNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IdNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IdNotificationsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdNotificationsSettingsBinding>inflateInternal(inflater, R.layout.id_notifications_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IdNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdNotificationsSettingsBinding>inflateInternal(inflater, R.layout.id_notifications_settings, null, false, component);
  }

  @Deprecated
  public static IdNotificationsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, which holds only when the view was inflated from this layout.
    return (IdNotificationsSettingsBinding)bind(component, view, R.layout.id_notifications_settings);
  }
}
