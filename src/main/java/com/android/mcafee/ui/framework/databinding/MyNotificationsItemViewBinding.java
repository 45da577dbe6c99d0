/*
 * Declares the holder for the my_notifications_item_view layout in the data-binding framework:
 * five view references, set once by a subclass constructor, plus static entry points. Every
 * inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with this
 * layout id. When the caller gives no component, DataBindingUtil's default component is used, so
 * the short overloads behave the same as the component-taking ones.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public abstract class MyNotificationsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCardRightArrow;

  @NonNull
  public final ImageView imgItemIcon;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout settingItemContainer;

  /**
   * Protected, so only a subclass that has resolved these views from the inflated tree can supply
   * them. _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected MyNotificationsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCardRightArrow, ImageView imgItemIcon, TextView itemSubTitle, TextView itemTitle,
      LinearLayout settingItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCardRightArrow = imgCardRightArrow;
    this.imgItemIcon = imgItemIcon;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
    this.settingItemContainer = settingItemContainer;
  }

  @NonNull
  public static MyNotificationsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null root and false, so the item view
    // comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyNotificationsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyNotificationsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id must match the one used in bind below, since both tie this class to the same
    // layout resource.
    return ViewDataBinding.<MyNotificationsItemViewBinding>inflateInternal(inflater, R.layout.my_notifications_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyNotificationsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyNotificationsItemViewBinding>inflateInternal(inflater, R.layout.my_notifications_item_view, null, false, component);
  }

  public static MyNotificationsItemViewBinding bind(@NonNull View view) {
    // Uses the default component, so a plain bind behaves like the deprecated overload called with
    // that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyNotificationsItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the general binding type, so the cast narrows it. The view must be the
    // root of an inflated my_notifications_item_view for the result to be of this type.
    return (MyNotificationsItemViewBinding)bind(component, view, R.layout.my_notifications_item_view);
  }
}
