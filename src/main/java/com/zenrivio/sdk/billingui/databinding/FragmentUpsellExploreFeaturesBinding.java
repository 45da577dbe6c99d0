/*
 * Wraps the fragment_upsell_explore_features layout with typed references to thirteen required
 * views under a FrameLayout root. These are two buttons, two RecyclerViews, a TabLayout, a
 * ViewPager2, a NestedScrollView, an image, a button row, two titles and two included layouts.
 * inflate builds the tree, and bind resolves every view in one pass, failing fast with a
 * NullPointerException that names the first absent ID. The included loader and toolbar are held as
 * nested binding objects, so their inner views are reached through them.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.zenrivio.sdk.billingui.R;

public final class FragmentUpsellExploreFeaturesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the widget package's FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final ImageView imgDown;

  /**
   * A nested binding for an included layout, not a view; its root is reached through this object.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvEveryDayBenefits;

  @NonNull
  public final RecyclerView rvIncludedFeature;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Uses the same included toolbar binding type as the catalog screen, looked up by the same
   * R.id.toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentUpsellExploreFeaturesBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnUpgrade,
      @NonNull ImageView imgDown, @NonNull AnimationLayoutBinding imgLoadPage,
      @NonNull LinearLayout llButton, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvEveryDayBenefits, @NonNull RecyclerView rvIncludedFeature,
      @NonNull TabLayout tabLayout, @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnUpgrade = btnUpgrade;
    this.imgDown = imgDown;
    this.imgLoadPage = imgLoadPage;
    this.llButton = llButton;
    this.nestedScroll = nestedScroll;
    this.rvEveryDayBenefits = rvEveryDayBenefits;
    this.rvIncludedFeature = rvIncludedFeature;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpsellExploreFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams; pass the container to
    // the three-argument form when it is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpsellExploreFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns this layout's root; parent is used only
    // for LayoutParams. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_upsell_explore_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpsellExploreFeaturesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it still holds the ID that was not found.
    int id;
    // A break jumps past the return to the throw below. For example, if tab_layout is missing, id
    // is still R.id.tab_layout when the break fires, and the views after it are never searched.
    missingId: {
      id = R.id.btn_not_now;
      MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      // Found as a plain View because it is an included layout's root; the nested bind then checks
      // that layout's own children and may throw for them.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout root to be the widget package's FrameLayout; any other root
      // type fails with a ClassCastException.
      return new FragmentUpsellExploreFeaturesBinding((FrameLayout) rootView, btnNotNow, btnUpgrade,
          imgDown, binding_imgLoadPage, llButton, nestedScroll, rvEveryDayBenefits,
          rvIncludedFeature, tabLayout, binding_toolbar, tvTitle1, tvTitle2, viewPager);
    }
    // Converts the numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
