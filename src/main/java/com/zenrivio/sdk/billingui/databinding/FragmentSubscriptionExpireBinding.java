/*
 * Binds the expired subscription screen: a carousel ViewPager2 with its dots indicator, a loading
 * animation, logout and see plan details buttons, a progress container and two text views. inflate
 * inflates the layout and delegates to bind. bind checks each child in turn and returns an
 * instance only when all are present; otherwise it throws a NullPointerException with the resource
 * name of the first absent id.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.indicator.DotsIndicator;
import com.zenrivio.sdk.billingui.R;

public final class FragmentSubscriptionExpireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 carouselViewPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * A nested binding over the included loading layout, built from the view found at
   * R.id.imgLoadPage.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final MaterialButton logoutBtn;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final MaterialButton seePlanDetails;

  @NonNull
  public final TextView subEndMessage;

  /**
   * The same object as rootView; the layout's root carries this id, so bind takes it from a cast
   * instead of a lookup.
   */
  @NonNull
  public final RelativeLayout subscriptionExpireParent;

  @NonNull
  public final TextView title;

  private FragmentSubscriptionExpireBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 carouselViewPager, @NonNull DotsIndicator dotsIndicator,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull MaterialButton logoutBtn,
      @NonNull RelativeLayout progressContainer, @NonNull MaterialButton seePlanDetails,
      @NonNull TextView subEndMessage, @NonNull RelativeLayout subscriptionExpireParent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.carouselViewPager = carouselViewPager;
    this.dotsIndicator = dotsIndicator;
    this.imgLoadPage = imgLoadPage;
    this.logoutBtn = logoutBtn;
    this.progressContainer = progressContainer;
    this.seePlanDetails = seePlanDetails;
    this.subEndMessage = subEndMessage;
    this.subscriptionExpireParent = subscriptionExpireParent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionExpireBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing id in this order;
    // if dots_indicator is absent, the error names it even though carouselViewPager was found.
    missingId: {
      id = R.id.carouselViewPager;
      ViewPager2 carouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw for a view missing
      // there.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.logoutBtn;
      MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.seePlanDetails;
      MaterialButton seePlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (seePlanDetails == null) {
        break missingId;
      }

      id = R.id.subEndMessage;
      TextView subEndMessage = ViewBindings.findChildViewById(rootView, id);
      if (subEndMessage == null) {
        break missingId;
      }

      // No null check is needed here because the root is the view itself; only the cast can fail,
      // with a ClassCastException if the root is another type.
      RelativeLayout subscriptionExpireParent = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and subscriptionExpireParent are passed as the same object, so getRoot and the
      // field return one view.
      return new FragmentSubscriptionExpireBinding((RelativeLayout) rootView, carouselViewPager,
          dotsIndicator, binding_imgLoadPage, logoutBtn, progressContainer, seePlanDetails,
          subEndMessage, subscriptionExpireParent, title);
    }
    // getResourceName turns the id held at the break into a package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
