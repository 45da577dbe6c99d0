/*
 * Declares typed access to the add-phone-number screen under the androidx data-binding framework.
 * Besides plain views it exposes two nested bindings, toolbar and loadimage, for the included
 * layouts. All inflate overloads end in ViewDataBinding.inflateInternal with this layout's id, and
 * both bind overloads end in ViewDataBinding.bind. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public abstract class AddPhoneNumberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addPhoneAssertContainerLayout;

  @NonNull
  public final LinearLayout addPhoneumberContainer;

  @NonNull
  public final TextView identityAssertAddText;

  @NonNull
  public final TextView identityPhoneAssertAddLimitDesc;

  @NonNull
  public final ImageView imgPhoneAssertIcon;

  @NonNull
  public final NestedScrollView listContainer;

  /**
   * A nested binding object for an included layout rather than a raw View; its own views are
   * reached through its fields.
   */
  @NonNull
  public final AnimationLayoutBinding loadimage;

  @NonNull
  public final RecyclerView phoneList;

  /**
   * Also a nested binding; the toolbar's child views are accessed through this object.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies these in parameter order, with _localFieldCount fixed at 0.
   */
  protected AddPhoneNumberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addPhoneAssertContainerLayout, LinearLayout addPhoneumberContainer,
      TextView identityAssertAddText, TextView identityPhoneAssertAddLimitDesc,
      ImageView imgPhoneAssertIcon, NestedScrollView listContainer,
      AnimationLayoutBinding loadimage, RecyclerView phoneList, PpsToolbarBinding toolbar,
      TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoneAssertContainerLayout = addPhoneAssertContainerLayout;
    this.addPhoneumberContainer = addPhoneumberContainer;
    this.identityAssertAddText = identityAssertAddText;
    this.identityPhoneAssertAddLimitDesc = identityPhoneAssertAddLimitDesc;
    this.imgPhoneAssertIcon = imgPhoneAssertIcon;
    this.listContainer = listContainer;
    this.loadimage = loadimage;
    this.phoneList = phoneList;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AddPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AddPhoneNumberLayoutBinding>inflateInternal(inflater, R.layout.add_phone_number_layout, null, false, component);
  }

  @NonNull
  public static AddPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout params, and is attached to as well only when attachToParent is
    // true.
    return ViewDataBinding.<AddPhoneNumberLayoutBinding>inflateInternal(inflater, R.layout.add_phone_number_layout, parent, attachToParent, component);
  }

  public static AddPhoneNumberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPhoneNumberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework checks the view against this layout id, and the result is cast to this type.
    return (AddPhoneNumberLayoutBinding)bind(component, view, R.layout.add_phone_number_layout);
  }
}
