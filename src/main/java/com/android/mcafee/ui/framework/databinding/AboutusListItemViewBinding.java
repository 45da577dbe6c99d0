/*
 * Abstract data-binding class for the aboutus_list_item_view layout, exposing three views and a
 * bindable AboutUsDataModel. Its static inflate and bind methods all funnel into ViewDataBinding,
 * which builds the concrete binding for the layout. setItemModel is left abstract so the subclass
 * can mark bindings dirty and schedule a rebind when the model changes.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.ui.dashboard.settings.AboutUsDataModel;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public abstract class AboutusListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPopOutAboutUsItem;

  @NonNull
  public final RelativeLayout rlAboutUSCell;

  @NonNull
  public final TextView tvTitleAboutUsItem;

  /**
   * May be null. getItemModel simply returns it, with no rebind.
   */
  @Bindable
  protected AboutUsDataModel mItemModel;

  protected AboutusListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPopOutAboutUsItem, RelativeLayout rlAboutUSCell, TextView tvTitleAboutUsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPopOutAboutUsItem = ivPopOutAboutUsItem;
    this.rlAboutUSCell = rlAboutUSCell;
    this.tvTitleAboutUsItem = tvTitleAboutUsItem;
  }

  public abstract void setItemModel(@Nullable AboutUsDataModel itemModel);

  @Nullable
  public AboutUsDataModel getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static AboutusListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated inflate overloads and bind pass the default DataBindingComponent from
    // DataBindingUtil, so binding adapters come from that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutusListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutusListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, unlike in the view-binding classes here, and the
    // binding built for the inflated layout is returned.
    return ViewDataBinding.<AboutusListItemViewBinding>inflateInternal(inflater, R.layout.aboutus_list_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AboutusListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutusListItemViewBinding>inflateInternal(inflater, R.layout.aboutus_list_item_view, null, false, component);
  }

  public static AboutusListItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutusListItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build for the view; the result is then
    // cast to this type.
    return (AboutusListItemViewBinding)bind(component, view, R.layout.aboutus_list_item_view);
  }
}
