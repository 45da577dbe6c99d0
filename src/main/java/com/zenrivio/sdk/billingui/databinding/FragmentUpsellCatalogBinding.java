/*
 * Wraps the fragment_upsell_catalog layout, giving typed references to its seventeen required
 * descendants plus the RelativeLayout root. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up every required view in a fixed order and either builds the holder or
 * throws, naming the first ID it could not find. Two entries, imgLoadPage and toolbar, are
 * included layouts, so they are stored as their own binding objects rather than as bare views.
 * After construction nothing is reassigned, and callers read the public final fields.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class FragmentUpsellCatalogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Found below the root, so this is a different object from rootView even though both have the
   * same type.
   */
  @NonNull
  public final RelativeLayout catalogPage;

  /**
   * Written with its full name to tell it apart from the platform LinearLayout imported for
   * buttonContainer.
   */
  @NonNull
  public final com.android.mcafee.widget.LinearLayout currentPlanContainer;

  /**
   * Holds the binding of an included layout, not the view itself; reach the included root through
   * this nested binding.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final com.android.mcafee.widget.LinearLayout planContainer;

  @NonNull
  public final com.android.mcafee.widget.LinearLayout planExploreFeatureParent;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUpgradeMsg;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPagerPlans;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentUpsellCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnUpgrade,
      @NonNull LinearLayout buttonContainer, @NonNull RelativeLayout catalogPage,
      @NonNull com.android.mcafee.widget.LinearLayout currentPlanContainer,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull ImageView imgLogo,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrev, @NonNull ImageView infoIcon,
      @NonNull com.android.mcafee.widget.LinearLayout planContainer,
      @NonNull com.android.mcafee.widget.LinearLayout planExploreFeatureParent,
      @NonNull TextView textInfo, @NonNull TextView textTitle, @NonNull TextView textUpgradeMsg,
      @NonNull PpsToolbarBinding toolbar, @NonNull ViewPager2 viewPagerPlans) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnUpgrade = btnUpgrade;
    this.buttonContainer = buttonContainer;
    this.catalogPage = catalogPage;
    this.currentPlanContainer = currentPlanContainer;
    this.imgLoadPage = imgLoadPage;
    this.imgLogo = imgLogo;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.infoIcon = infoIcon;
    this.planContainer = planContainer;
    this.planExploreFeatureParent = planExploreFeatureParent;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
    this.textUpgradeMsg = textUpgradeMsg;
    this.toolbar = toolbar;
    this.viewPagerPlans = viewPagerPlans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpsellCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied; use the three-argument form when the target container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpsellCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself and uses parent
    // only for LayoutParams; attaching is done by hand next. Precondition: parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_upsell_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a view is missing the exception comes after
    // the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUpsellCatalogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a break leaves the block it names exactly
    // the view that was missing.
    int id;
    // Each break skips the return and falls to the error path below. Lookups run in field order,
    // so if several views are absent only the first is reported; for example, with both img_next
    // and toolbar missing, the message names img_next.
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

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.catalog_page;
      RelativeLayout catalogPage = ViewBindings.findChildViewById(rootView, id);
      if (catalogPage == null) {
        break missingId;
      }

      id = R.id.current_plan_container;
      com.android.mcafee.widget.LinearLayout currentPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanContainer == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      // Looked up as a plain View because it is the root of an included layout. The nested bind
      // call then resolves that layout's inner views and can throw for IDs inside it.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_prev;
      ImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.plan_container;
      com.android.mcafee.widget.LinearLayout planContainer = ViewBindings.findChildViewById(rootView, id);
      if (planContainer == null) {
        break missingId;
      }

      id = R.id.plan_explore_feature_parent;
      com.android.mcafee.widget.LinearLayout planExploreFeatureParent = ViewBindings.findChildViewById(rootView, id);
      if (planExploreFeatureParent == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_upgrade_msg;
      TextView textUpgradeMsg = ViewBindings.findChildViewById(rootView, id);
      if (textUpgradeMsg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.view_pager_plans;
      ViewPager2 viewPagerPlans = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlans == null) {
        break missingId;
      }

      // The cast expects the layout root to be this RelativeLayout type; any other root fails here
      // with a ClassCastException, after all lookups have succeeded.
      return new FragmentUpsellCatalogBinding((RelativeLayout) rootView, btnNotNow, btnUpgrade,
          buttonContainer, catalogPage, currentPlanContainer, binding_imgLoadPage, imgLogo, imgNext,
          imgPrev, infoIcon, planContainer, planExploreFeatureParent, textInfo, textTitle,
          textUpgradeMsg, binding_toolbar, viewPagerPlans);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
