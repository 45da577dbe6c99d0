/*
 * Gives typed, non-null references to the views of the plan details layout, so fragment code need
 * not look each one up. An instance comes from one of the inflate methods, which inflate the
 * layout, or from bind on an already inflated root. Both paths end in bind, which resolves every
 * child id in a fixed order and passes the results to the private constructor. Two children,
 * imgLoadPage and toolbar, are included layouts and are exposed as their own binding objects
 * rather than as raw views. All references are final and set once in the constructor.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.zenrivio.sdk.billingui.R;

public final class FragmentPlanDetailsBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and returned through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSubscribeYear;

  @NonNull
  public final ImageView imgDown;

  /**
   * A nested binding over the included loading layout, built in bind from the view found at
   * R.id.imgLoadPage, so its inner views are reached through this object.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout planDetailCtaParent;

  @NonNull
  public final ProgressBar restoreProgressBar;

  @NonNull
  public final RecyclerView rvEveryDayBenefits;

  @NonNull
  public final RecyclerView rvIncludedFeature;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Likewise a nested binding, over the included toolbar layout found at R.id.toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView txtBestOffer;

  @NonNull
  public final TextView txtPurchase;

  @NonNull
  public final TextView txtSubscribeMonth;

  @NonNull
  public final TextView txtSubscribeYear;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentPlanDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSubscribeYear, @NonNull ImageView imgDown,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull LinearLayout llButton,
      @NonNull NestedScrollView nestedScroll, @NonNull RelativeLayout planDetailCtaParent,
      @NonNull ProgressBar restoreProgressBar, @NonNull RecyclerView rvEveryDayBenefits,
      @NonNull RecyclerView rvIncludedFeature, @NonNull TabLayout tabLayout,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView txtBestOffer, @NonNull TextView txtPurchase,
      @NonNull TextView txtSubscribeMonth, @NonNull TextView txtSubscribeYear,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flSubscribeYear = flSubscribeYear;
    this.imgDown = imgDown;
    this.imgLoadPage = imgLoadPage;
    this.llButton = llButton;
    this.nestedScroll = nestedScroll;
    this.planDetailCtaParent = planDetailCtaParent;
    this.restoreProgressBar = restoreProgressBar;
    this.rvEveryDayBenefits = rvEveryDayBenefits;
    this.rvIncludedFeature = rvIncludedFeature;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.txtBestOffer = txtBestOffer;
    this.txtPurchase = txtPurchase;
    this.txtSubscribeMonth = txtSubscribeMonth;
    this.txtSubscribeYear = txtSubscribeYear;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from the parent while attaching is done separately below; parent must not be null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is found under rootView, so each public field
   * of the result is non-null; otherwise it throws.
   */
  @NonNull
  public static FragmentPlanDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break out of this labeled block leaves
    // id naming the first missing view in this order. For example, if img_down is absent, the
    // ll_button lookup is never reached and the error names img_down, even if later views are
    // missing too.
    missingId: {
      id = R.id.fl_subscribe_year;
      FrameLayout flSubscribeYear = ViewBindings.findChildViewById(rootView, id);
      if (flSubscribeYear == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw for a view missing
      // there, before the remaining lookups in this method run.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.plan_detail_cta_parent;
      RelativeLayout planDetailCtaParent = ViewBindings.findChildViewById(rootView, id);
      if (planDetailCtaParent == null) {
        break missingId;
      }

      id = R.id.restore_progress_bar;
      ProgressBar restoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (restoreProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_every_day_benefits;
      RecyclerView rvEveryDayBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvEveryDayBenefits == null) {
        break missingId;
      }

      id = R.id.rv_included_feature;
      RecyclerView rvIncludedFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvIncludedFeature == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with imgLoadPage, the toolbar view is only known to be a View until its nested binding
      // checks the toolbar layout's children.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_best_offer;
      TextView txtBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtBestOffer == null) {
        break missingId;
      }

      id = R.id.txt_purchase;
      TextView txtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchase == null) {
        break missingId;
      }

      id = R.id.txt_subscribe_month;
      TextView txtSubscribeMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeMonth == null) {
        break missingId;
      }

      id = R.id.txt_subscribe_year;
      TextView txtSubscribeYear = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeYear == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; a root of another type fails
      // here with a ClassCastException.
      return new FragmentPlanDetailsBinding((FrameLayout) rootView, flSubscribeYear, imgDown,
          binding_imgLoadPage, llButton, nestedScroll, planDetailCtaParent, restoreProgressBar,
          rvEveryDayBenefits, rvIncludedFeature, tabLayout, binding_toolbar, tvTitle1, tvTitle2,
          txtBestOffer, txtPurchase, txtSubscribeMonth, txtSubscribeYear, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
