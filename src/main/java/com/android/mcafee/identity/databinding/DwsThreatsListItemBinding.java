/*
 * Declares the typed holder for a threats list row that uses the data binding library rather than
 * plain id lookup. It keeps three child widgets as fields and leaves update logic to a concrete
 * subclass. Each inflate and bind overload resolves to the library's inflateInternal or bind,
 * passing this layout's id so the library can build the matching subclass. The overloads without a
 * component argument fill in the default component.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;

public abstract class DwsThreatsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAssetValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * widgets arrive already resolved by the subclass.
   */
  protected DwsThreatsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvAssetValue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAssetValue = tvAssetValue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DwsThreatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DwsThreatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attach false, so the row is created detached.
    return ViewDataBinding.<DwsThreatsListItemBinding>inflateInternal(inflater, R.layout.dws_threats_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static DwsThreatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DwsThreatsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DwsThreatsListItemBinding>inflateInternal(inflater, R.layout.dws_threats_list_item, root, attachToRoot, bindingComponent);
  }

  public static DwsThreatsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwsThreatsListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library returns a general binding, and the cast relies on it having created a subclass
    // of this type for this layout id.
    return (DwsThreatsListItemBinding)bind(bindingComponent, view, R.layout.dws_threats_list_item);
  }
}
