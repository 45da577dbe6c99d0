/*
 * Declares the data-binding base type for the no_breach_found layout, exposing its views and its
 * included toolbar as fields. The static inflate and bind methods hand the layout id and a binding
 * component to ViewDataBinding, which builds the binding. Overloads that take no component fill in
 * DataBindingUtil's default one. The constructor passes root and field count to the superclass,
 * then stores the views it is given.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public abstract class NoBreachFoundBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addAnotherAsset;

  @NonNull
  public final ImageView assetImg;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final TextView goBack;

  /**
   * Holds the nested binding for an included layout, not a plain view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount tells the superclass how many observable fields this binding tracks.
   */
  protected NoBreachFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addAnotherAsset, ImageView assetImg, RelativeLayout frameLayout,
      TextView goBack, PpsToolbarBinding toolbar, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnotherAsset = addAnotherAsset;
    this.assetImg = assetImg;
    this.frameLayout = frameLayout;
    this.goBack = goBack;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static NoBreachFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoBreachFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, as the one-argument overload promises.
    return ViewDataBinding.<NoBreachFoundBinding>inflateInternal(inflater, R.layout.no_breach_found, null, false, component);
  }

  @NonNull
  public static NoBreachFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoBreachFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout id and builds the binding for the resulting root, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<NoBreachFoundBinding>inflateInternal(inflater, R.layout.no_breach_found, root, attachToRoot, component);
  }

  public static NoBreachFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoBreachFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass resolves a binding for the view from the layout id; the cast assumes that
    // binding is of this type.
    return (NoBreachFoundBinding)bind(component, view, R.layout.no_breach_found);
  }
}
