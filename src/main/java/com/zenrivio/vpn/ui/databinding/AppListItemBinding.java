/*
 * Declares the data-binding holder for the app_list_item layout: seven view fields set once by the
 * constructor, plus static factories. The factories either inflate the layout or wrap a view that
 * is already inflated. The shorter inflate and bind overloads supply the default binding component
 * and delegate to the deprecated overloads. Those overloads do the work through ViewDataBinding,
 * passing the layout's resource id so the matching binding class is built.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public abstract class AppListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPackage;

  @NonNull
  public final ImageView iconMoreInfo;

  @NonNull
  public final CardView imgCardView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView toggleButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
   * from it. The subclass in this package passes zero.
   */
  protected AppListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, TextView appPackage, ImageView iconMoreInfo,
      CardView imgCardView, RelativeLayout relativeLayout, ImageView toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.appPackage = appPackage;
    this.iconMoreInfo = iconMoreInfo;
    this.imgCardView = imgCardView;
    this.relativeLayout = relativeLayout;
    this.toggleButton = toggleButton;
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the inflated view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the data-binding runtime choose the binding class, which is why
    // the result is typed as AppListItemBinding.
    return ViewDataBinding.<AppListItemBinding>inflateInternal(inflater, R.layout.app_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated row gets no layout params from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<AppListItemBinding>inflateInternal(inflater, R.layout.app_list_item, null, false, component);
  }

  public static AppListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the data-binding mapper which binding class to build for this
    // view, which is why the result can be cast to this type.
    return (AppListItemBinding)bind(component, view, R.layout.app_list_item);
  }
}
