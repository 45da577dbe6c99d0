/*
 * Binds the views of the fragment_explore_new_features layout to final, typed fields so callers
 * can reach each one directly. inflate builds the view tree from that layout resource and passes
 * it to bind. bind looks up every required child by id, wraps the toolbar child in its own
 * binding, and hands all of them to the private constructor. An instance therefore exists only
 * when every view was found, so each public field is non-null and never changes. A missing child
 * stops bind with a NullPointerException naming that id, and getRoot gives back the root
 * RelativeLayout.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

/**
 * Holds one final reference per bound view and has no setters, so a binding stays as bind built it
 * for its whole life.
 */
public final class FragmentExploreNewFeaturesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout countrySelectionLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView exploreNewFeaturesSubTitle1;

  @NonNull
  public final TextView exploreNewFeaturesSubTitle2;

  @NonNull
  public final TextView exploreNewFeaturesTitle;

  /**
   * Its type comes from the widget package, so bind expects the layout to declare this class for
   * got_it.
   */
  @NonNull
  public final MaterialButton gotIt;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgExploreNewFeatures;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout layoutAuthBugFixes;

  @NonNull
  public final LinearLayout layoutBugFixes;

  @NonNull
  public final LinearLayout layoutCreditMonitoringFeature;

  @NonNull
  public final LinearLayout layoutCustomVpn;

  @NonNull
  public final LinearLayout layoutDwmAddAsset;

  @NonNull
  public final LinearLayout layoutMonitoring;

  @NonNull
  public final LinearLayout layoutOneTimePwdContainer;

  @NonNull
  public final LinearLayout layoutPdcContainer;

  @NonNull
  public final LinearLayout layoutPscore;

  @NonNull
  public final LinearLayout layoutSafeBrowsing;

  @NonNull
  public final LinearLayout layoutSmoothExp;

  @NonNull
  public final LinearLayout layoutTargetedAvscans;

  @NonNull
  public final LinearLayout layoutVpn;

  @NonNull
  public final LinearLayout layoutVpnKillSwitch;

  @NonNull
  public final TextView pscoreInfoText;

  @NonNull
  public final TextView pscoreSubtitle1;

  @NonNull
  public final TextView pscoreSubtitle2;

  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Unlike the other views, this one uses the androidx NestedScrollView type instead of the widget
   * package.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding rather than a view, built by bind from the view found under R.id.toolbar, so
   * the toolbar's contents are reached through this object's fields.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvRegionText;

  @NonNull
  public final TextView tvRetiredFeaturesDesc;

  @NonNull
  public final TextView tvRetiredFeaturesTitle;

  @NonNull
  public final TextView tvUpdatesGeo;

  /**
   * Private, so bind is the only way to create an instance, and it stores each argument without
   * checks because bind has already resolved every one to a non-null view. The parameter order
   * must match the call at the end of bind. Adding a view means changing the field, this list and
   * that call together.
   */
  private FragmentExploreNewFeaturesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout countrySelectionLayout,
      @NonNull TextView desc, @NonNull TextView exploreNewFeaturesSubTitle1,
      @NonNull TextView exploreNewFeaturesSubTitle2, @NonNull TextView exploreNewFeaturesTitle,
      @NonNull MaterialButton gotIt, @NonNull ImageView imgDown,
      @NonNull ImageView imgExploreNewFeatures, @NonNull TextView infoText,
      @NonNull LinearLayout layoutAuthBugFixes, @NonNull LinearLayout layoutBugFixes,
      @NonNull LinearLayout layoutCreditMonitoringFeature, @NonNull LinearLayout layoutCustomVpn,
      @NonNull LinearLayout layoutDwmAddAsset, @NonNull LinearLayout layoutMonitoring,
      @NonNull LinearLayout layoutOneTimePwdContainer, @NonNull LinearLayout layoutPdcContainer,
      @NonNull LinearLayout layoutPscore, @NonNull LinearLayout layoutSafeBrowsing,
      @NonNull LinearLayout layoutSmoothExp, @NonNull LinearLayout layoutTargetedAvscans,
      @NonNull LinearLayout layoutVpn, @NonNull LinearLayout layoutVpnKillSwitch,
      @NonNull TextView pscoreInfoText, @NonNull TextView pscoreSubtitle1,
      @NonNull TextView pscoreSubtitle2, @NonNull LinearLayout scrollContent,
      @NonNull NestedScrollView scrollView, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvRegionText, @NonNull TextView tvRetiredFeaturesDesc,
      @NonNull TextView tvRetiredFeaturesTitle, @NonNull TextView tvUpdatesGeo) {
    this.rootView = rootView;
    this.container = container;
    this.countrySelectionLayout = countrySelectionLayout;
    this.desc = desc;
    this.exploreNewFeaturesSubTitle1 = exploreNewFeaturesSubTitle1;
    this.exploreNewFeaturesSubTitle2 = exploreNewFeaturesSubTitle2;
    this.exploreNewFeaturesTitle = exploreNewFeaturesTitle;
    this.gotIt = gotIt;
    this.imgDown = imgDown;
    this.imgExploreNewFeatures = imgExploreNewFeatures;
    this.infoText = infoText;
    this.layoutAuthBugFixes = layoutAuthBugFixes;
    this.layoutBugFixes = layoutBugFixes;
    this.layoutCreditMonitoringFeature = layoutCreditMonitoringFeature;
    this.layoutCustomVpn = layoutCustomVpn;
    this.layoutDwmAddAsset = layoutDwmAddAsset;
    this.layoutMonitoring = layoutMonitoring;
    this.layoutOneTimePwdContainer = layoutOneTimePwdContainer;
    this.layoutPdcContainer = layoutPdcContainer;
    this.layoutPscore = layoutPscore;
    this.layoutSafeBrowsing = layoutSafeBrowsing;
    this.layoutSmoothExp = layoutSmoothExp;
    this.layoutTargetedAvscans = layoutTargetedAvscans;
    this.layoutVpn = layoutVpn;
    this.layoutVpnKillSwitch = layoutVpnKillSwitch;
    this.pscoreInfoText = pscoreInfoText;
    this.pscoreSubtitle1 = pscoreSubtitle1;
    this.pscoreSubtitle2 = pscoreSubtitle2;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvRegionText = tvRegionText;
    this.tvRetiredFeaturesDesc = tvRetiredFeaturesDesc;
    this.tvRetiredFeaturesTitle = tvRetiredFeaturesTitle;
    this.tvUpdatesGeo = tvUpdatesGeo;
  }

  /**
   * Returns the root that was passed to bind, narrowed to RelativeLayout through Java's covariant
   * return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its XML layout attributes, and
   * the caller has to attach it and supply params.
   */
  @NonNull
  public static FragmentExploreNewFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets LayoutParams suited to that parent
   * type. attachToRoot is always false because a true value would make inflate return the parent,
   * and the binding must wrap the layout's own root. Attaching is done separately below.
   */
  @NonNull
  public static FragmentExploreNewFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_new_features, parent, false);
    // When this flag is true, parent must be non-null because addView is called on it. When it is
    // false, the view comes back detached for the caller to add later.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, but its lookups search only below root, so being attached does
    // not change what they find.
    return bind(root);
  }

  /**
   * Accepts any view tree, inflated here or elsewhere, whose root is the widget RelativeLayout and
   * that contains every id checked below.
   */
  @NonNull
  public static FragmentExploreNewFeaturesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    // The lookups run in field order, and each stores its id before searching. When a break leaves
    // the block, id therefore names the first missing view. For example, if container and
    // country_selection_layout are found but desc is not, the third check breaks with id equal to
    // R.id.desc, and no later id is ever searched.
    missingId: {
      id = R.id.container;
      // The generic result is cast to the local's declared type. A view with this id but a
      // different class therefore throws ClassCastException at this line instead of breaking out.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.country_selection_layout;
      LinearLayout countrySelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.explore_new_features_sub_title1;
      TextView exploreNewFeaturesSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (exploreNewFeaturesSubTitle1 == null) {
        break missingId;
      }

      id = R.id.explore_new_features_sub_title2;
      TextView exploreNewFeaturesSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (exploreNewFeaturesSubTitle2 == null) {
        break missingId;
      }

      id = R.id.explore_new_features_title;
      TextView exploreNewFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreNewFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.got_it;
      MaterialButton gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_explore_new_features;
      ImageView imgExploreNewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (imgExploreNewFeatures == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.layout_auth_bug_fixes;
      LinearLayout layoutAuthBugFixes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthBugFixes == null) {
        break missingId;
      }

      id = R.id.layout_bug_fixes;
      LinearLayout layoutBugFixes = ViewBindings.findChildViewById(rootView, id);
      if (layoutBugFixes == null) {
        break missingId;
      }

      id = R.id.layout_credit_monitoring_feature;
      LinearLayout layoutCreditMonitoringFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditMonitoringFeature == null) {
        break missingId;
      }

      id = R.id.layout_custom_vpn;
      LinearLayout layoutCustomVpn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomVpn == null) {
        break missingId;
      }

      id = R.id.layout_dwm_add_asset;
      LinearLayout layoutDwmAddAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutDwmAddAsset == null) {
        break missingId;
      }

      id = R.id.layout_monitoring;
      LinearLayout layoutMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonitoring == null) {
        break missingId;
      }

      // This id keeps its mixed-case XML spelling, and the field name is the camel-case form of
      // it.
      id = R.id.layout_oneTimePwd_Container;
      LinearLayout layoutOneTimePwdContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneTimePwdContainer == null) {
        break missingId;
      }

      id = R.id.layout_pdc_Container;
      LinearLayout layoutPdcContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdcContainer == null) {
        break missingId;
      }

      id = R.id.layout_pscore;
      LinearLayout layoutPscore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPscore == null) {
        break missingId;
      }

      id = R.id.layout_safe_browsing;
      LinearLayout layoutSafeBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (layoutSafeBrowsing == null) {
        break missingId;
      }

      id = R.id.layout_smooth_exp;
      LinearLayout layoutSmoothExp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmoothExp == null) {
        break missingId;
      }

      id = R.id.layout_targeted_avscans;
      LinearLayout layoutTargetedAvscans = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetedAvscans == null) {
        break missingId;
      }

      id = R.id.layout_vpn;
      LinearLayout layoutVpn = ViewBindings.findChildViewById(rootView, id);
      if (layoutVpn == null) {
        break missingId;
      }

      id = R.id.layout_vpn_kill_switch;
      LinearLayout layoutVpnKillSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutVpnKillSwitch == null) {
        break missingId;
      }

      id = R.id.pscore_info_text;
      TextView pscoreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (pscoreInfoText == null) {
        break missingId;
      }

      id = R.id.pscore_subtitle1;
      TextView pscoreSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (pscoreSubtitle1 == null) {
        break missingId;
      }

      id = R.id.pscore_subtitle2;
      TextView pscoreSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (pscoreSubtitle2 == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // This id is camel case in XML, unlike most ids here, so its resource name and field name
      // match.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here. Turning it into typed
      // parts is left to PpsToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called as soon as the toolbar view is found and before the tv_ lookups, so it runs even
      // when one of those later checks breaks out.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_region_text;
      TextView tvRegionText = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionText == null) {
        break missingId;
      }

      id = R.id.tv_retired_features_desc;
      TextView tvRetiredFeaturesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRetiredFeaturesDesc == null) {
        break missingId;
      }

      id = R.id.tv_retired_features_title;
      TextView tvRetiredFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetiredFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.tv_updates_geo;
      TextView tvUpdatesGeo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatesGeo == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast of rootView throws ClassCastException if
      // the root is not the widget RelativeLayout, and none of the id checks above covers that
      // case.
      return new FragmentExploreNewFeaturesBinding((RelativeLayout) rootView, container,
          countrySelectionLayout, desc, exploreNewFeaturesSubTitle1, exploreNewFeaturesSubTitle2,
          exploreNewFeaturesTitle, gotIt, imgDown, imgExploreNewFeatures, infoText,
          layoutAuthBugFixes, layoutBugFixes, layoutCreditMonitoringFeature, layoutCustomVpn,
          layoutDwmAddAsset, layoutMonitoring, layoutOneTimePwdContainer, layoutPdcContainer,
          layoutPscore, layoutSafeBrowsing, layoutSmoothExp, layoutTargetedAvscans, layoutVpn,
          layoutVpnKillSwitch, pscoreInfoText, pscoreSubtitle1, pscoreSubtitle2, scrollContent,
          scrollView, binding_toolbar, tvRegionText, tvRetiredFeaturesDesc, tvRetiredFeaturesTitle,
          tvUpdatesGeo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example ending in :id/desc, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, so the caller never receives a partly filled set of
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
