/*
 * Abstract data-binding handle for the notifications settings layout, exposing the list, subtitle,
 * title and a nested toolbar binding. It declares no bindable variables, so after creation it only
 * carries view references. Every inflate and bind overload resolves through the ViewDataBinding
 * library using the settings_mynotifications layout ID together with the default or a given
 * binding component.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.TextView;

public abstract class SettingsMynotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView settingsSubTitle;

  @NonNull
  public final TextView title;

  /**
   * The toolbar is an included layout, so it is held as its own binding rather than as a raw view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Subclasses resolve the views and build the toolbar binding before calling this constructor.
   */
  protected SettingsMynotificationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNotifications, TextView settingsSubTitle, TextView title,
      PpsToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotifications = rvNotifications;
    this.settingsSubTitle = settingsSubTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SettingsMynotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsMynotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMynotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding subclass registered for its ID.
    return ViewDataBinding.<SettingsMynotificationsBinding>inflateInternal(inflater, R.layout.settings_mynotifications, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsMynotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return ViewDataBinding.<SettingsMynotificationsBinding>inflateInternal(inflater, R.layout.settings_mynotifications, null, false, component);
  }

  public static SettingsMynotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMynotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast succeeds only for views from this
    // layout.
    return (SettingsMynotificationsBinding)bind(component, view, R.layout.settings_mynotifications);
  }
}
