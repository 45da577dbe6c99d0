/*
 * Abstract data-binding base class for an email list item. It has a remove icon, a monitoring-off
 * label, a title, a subtitle and a bindable Asset item model. Overloads without a component pass
 * DataBindingUtil's default component on. The deprecated overloads call
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the library maps that id to a
 * concrete subclass. That subclass implements setItemModel.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.dws.einstein.data.Asset;

public abstract class IdentityMoniterEmailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRemoveEmailIcon;

  @NonNull
  public final TextView itemMonitoringOff;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final TextView itemTitle;

  /**
   * Read by getItemModel; it holds a value only if the subclass's setItemModel assigns this field,
   * and it is otherwise null.
   */
  @Bindable
  protected Asset mItemModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks; the four views come from the subclass's mapped bindings.
   */
  protected IdentityMoniterEmailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRemoveEmailIcon, TextView itemMonitoringOff,
      TextView itemSubTitle, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRemoveEmailIcon = imgRemoveEmailIcon;
    this.itemMonitoringOff = itemMonitoringOff;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
  }

  /**
   * Abstract: how the Asset reaches the four views depends on the concrete subclass's
   * implementation.
   */
  public abstract void setItemModel(@Nullable Asset itemModel);

  @Nullable
  public Asset getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static IdentityMoniterEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; pass attachToRoot true only with a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IdentityMoniterEmailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IdentityMoniterEmailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdentityMoniterEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this item layout and returns the binding the library creates for
    // it, cast to this type.
    return ViewDataBinding.<IdentityMoniterEmailItemBinding>inflateInternal(inflater, R.layout.identity_moniter_email_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IdentityMoniterEmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdentityMoniterEmailItemBinding>inflateInternal(inflater, R.layout.identity_moniter_email_item, null, false, component);
  }

  @Deprecated
  public static IdentityMoniterEmailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library's binding for this layout id is a subclass of this type.
    return (IdentityMoniterEmailItemBinding)bind(component, view, R.layout.identity_moniter_email_item);
  }
}
