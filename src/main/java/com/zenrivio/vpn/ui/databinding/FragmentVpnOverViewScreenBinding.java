/*
 * Binds the VPN overview screen layout to typed fields covering the status texts, the country
 * selection row, a banner, a progress area and two animation views. inflate creates the tree, and
 * bind resolves twenty child views in a fixed order before the private constructor stores them
 * once. Three of those views are included layouts kept as nested bindings. Field types mix plain
 * platform widgets with custom widget subclasses, so each declared type must match what the layout
 * places at that id. Any missing view makes bind throw with that view's resource name.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.vpn.ui.R;

/**
 * fragment_vpn_over_view_screen binding
 */
public final class FragmentVpnOverViewScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bottomCardView;

  @NonNull
  public final ConstraintLayout clCountrySelectionView;

  /**
   * A platform ImageView, unlike vpnBannerImg and vpnBannerInfoImg, which use the custom ImageView
   * subclass.
   */
  @NonNull
  public final ImageView cvCountryFlag;

  /**
   * Uses the custom ConstraintLayout subclass, while clCountrySelectionView above is the androidx
   * ConstraintLayout; the two types are not interchangeable.
   */
  @NonNull
  public final com.android.mcafee.widget.ConstraintLayout dashboardCardsLayout;

  /**
   * Both animation fields are bindings of the same binding class, one per include, so each gives
   * access to its own copy of the inner views.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgressLoadPage;

  @NonNull
  public final AnimationLayoutBinding imgVpnOnOff;

  @NonNull
  public final ImageView ivCountrySelection;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final CardView topCardView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RelativeLayout vpnBannerContainer;

  /**
   * Fully qualified because the platform ImageView and TextView imports already take the short
   * names in this file.
   */
  @NonNull
  public final com.android.mcafee.widget.ImageView vpnBannerImg;

  @NonNull
  public final com.android.mcafee.widget.ImageView vpnBannerInfoImg;

  @NonNull
  public final com.android.mcafee.widget.TextView vpnBannerText;

  @NonNull
  public final com.android.mcafee.widget.TextView vpnStatusDescription;

  @NonNull
  public final com.android.mcafee.widget.TextView vpnStatusTitle;

  @NonNull
  public final LinearLayout vpntopContainer;

  private FragmentVpnOverViewScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bottomCardView, @NonNull ConstraintLayout clCountrySelectionView,
      @NonNull ImageView cvCountryFlag,
      @NonNull com.android.mcafee.widget.ConstraintLayout dashboardCardsLayout,
      @NonNull AnimationLayoutBinding imgProgressLoadPage,
      @NonNull AnimationLayoutBinding imgVpnOnOff, @NonNull ImageView ivCountrySelection,
      @NonNull RelativeLayout progressContainer, @NonNull ScrollView scrollView2,
      @NonNull PpsToolbarBinding toolbar, @NonNull CardView topCardView,
      @NonNull TextView tvCountryName, @NonNull TextView tvDesc,
      @NonNull RelativeLayout vpnBannerContainer,
      @NonNull com.android.mcafee.widget.ImageView vpnBannerImg,
      @NonNull com.android.mcafee.widget.ImageView vpnBannerInfoImg,
      @NonNull com.android.mcafee.widget.TextView vpnBannerText,
      @NonNull com.android.mcafee.widget.TextView vpnStatusDescription,
      @NonNull com.android.mcafee.widget.TextView vpnStatusTitle,
      @NonNull LinearLayout vpntopContainer) {
    this.rootView = rootView;
    this.bottomCardView = bottomCardView;
    this.clCountrySelectionView = clCountrySelectionView;
    this.cvCountryFlag = cvCountryFlag;
    this.dashboardCardsLayout = dashboardCardsLayout;
    this.imgProgressLoadPage = imgProgressLoadPage;
    this.imgVpnOnOff = imgVpnOnOff;
    this.ivCountrySelection = ivCountrySelection;
    this.progressContainer = progressContainer;
    this.scrollView2 = scrollView2;
    this.toolbar = toolbar;
    this.topCardView = topCardView;
    this.tvCountryName = tvCountryName;
    this.tvDesc = tvDesc;
    this.vpnBannerContainer = vpnBannerContainer;
    this.vpnBannerImg = vpnBannerImg;
    this.vpnBannerInfoImg = vpnBannerInfoImg;
    this.vpnBannerText = vpnBannerText;
    this.vpnStatusDescription = vpnStatusDescription;
    this.vpnStatusTitle = vpnStatusTitle;
    this.vpntopContainer = vpntopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnOverViewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnOverViewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind always receives this layout's own root; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vpn_over_view_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the RelativeLayout root of this layout. It performs twenty lookups, three of them
   * followed by nested binds, and returns only when all succeed.
   */
  @NonNull
  public static FragmentVpnOverViewScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each one. The first absent view in
      // this sequence is the one named in the exception, even if later ones are absent too.
      id = R.id.bottom_card_view;
      CardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.cl_country_selection_view;
      ConstraintLayout clCountrySelectionView = ViewBindings.findChildViewById(rootView, id);
      if (clCountrySelectionView == null) {
        break missingId;
      }

      id = R.id.cv_country_flag;
      ImageView cvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (cvCountryFlag == null) {
        break missingId;
      }

      id = R.id.dashboard_cards_layout;
      com.android.mcafee.widget.ConstraintLayout dashboardCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardsLayout == null) {
        break missingId;
      }

      id = R.id.imgProgressLoadPage;
      // Found as a plain View because it is an included layout; AnimationLayoutBinding.bind then
      // resolves the views inside it.
      View imgProgressLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressLoadPage == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgressLoadPage = AnimationLayoutBinding.bind(imgProgressLoadPage);

      id = R.id.imgVpnOnOff;
      View imgVpnOnOff = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnOnOff == null) {
        break missingId;
      }
      // Binding the second include separately keeps its inner views distinct from those of
      // imgProgressLoadPage, even though both use the same binding class.
      AnimationLayoutBinding binding_imgVpnOnOff = AnimationLayoutBinding.bind(imgVpnOnOff);

      id = R.id.iv_country_selection;
      ImageView ivCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (ivCountrySelection == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.topCardView;
      CardView topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.vpnBannerContainer;
      RelativeLayout vpnBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnBannerContainer == null) {
        break missingId;
      }

      id = R.id.vpnBannerImg;
      // The lookup is generic, so if the layout held a different type at this id, this assignment
      // would fail with ClassCastException.
      com.android.mcafee.widget.ImageView vpnBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (vpnBannerImg == null) {
        break missingId;
      }

      id = R.id.vpnBannerInfoImg;
      com.android.mcafee.widget.ImageView vpnBannerInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (vpnBannerInfoImg == null) {
        break missingId;
      }

      id = R.id.vpnBannerText;
      com.android.mcafee.widget.TextView vpnBannerText = ViewBindings.findChildViewById(rootView, id);
      if (vpnBannerText == null) {
        break missingId;
      }

      id = R.id.vpn_status_description;
      com.android.mcafee.widget.TextView vpnStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (vpnStatusDescription == null) {
        break missingId;
      }

      id = R.id.vpn_status_title;
      com.android.mcafee.widget.TextView vpnStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnStatusTitle == null) {
        break missingId;
      }

      id = R.id.vpntopContainer;
      LinearLayout vpntopContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpntopContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several neighbours
      // share a type (two AnimationLayoutBinding, two platform TextView, three custom TextView),
      // so a swap would still compile but bind the wrong views.
      return new FragmentVpnOverViewScreenBinding((RelativeLayout) rootView, bottomCardView,
          clCountrySelectionView, cvCountryFlag, dashboardCardsLayout, binding_imgProgressLoadPage,
          binding_imgVpnOnOff, ivCountrySelection, progressContainer, scrollView2, binding_toolbar,
          topCardView, tvCountryName, tvDesc, vpnBannerContainer, vpnBannerImg, vpnBannerInfoImg,
          vpnBannerText, vpnStatusDescription, vpnStatusTitle, vpntopContainer);
    }
    // Converts the id left by the break into a name such as package:id/scrollView2, so a missing
    // scrollView2 surfaces as "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
