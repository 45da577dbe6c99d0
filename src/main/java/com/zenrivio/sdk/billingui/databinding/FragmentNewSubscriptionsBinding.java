/*
 * Holds typed references to the views of the fragment_new_subscriptions layout, so callers can
 * reach every screen element without doing their own id lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds each required child by id in a fixed
 * order, wraps the two included sub-layouts in their own binding objects, and only then calls the
 * private constructor. The first absent id stops the search and throws a NullPointerException that
 * names it, so any instance that is returned has every field set. The root must be a
 * RelativeLayout of the imported widget type, and getRoot returns that same view.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

/**
 * Implements ViewBinding, whose only required method is getRoot. Every other member is a public
 * final reference that is set once in the constructor and never changes, so the views stay
 * reachable for as long as the caller keeps this object.
 */
public final class FragmentNewSubscriptionsBinding implements ViewBinding {
  /**
   * This is the same object that bind received, narrowed to RelativeLayout. It is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout advContainer;

  @NonNull
  public final FrameLayout advanceContainer;

  @NonNull
  public final RelativeLayout basicContainer;

  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final RelativeLayout detailLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id as long as one exists.
   */
  @NonNull
  public final View divider;

  /**
   * A nested binding rather than a view. bind finds the included layout's root under
   * R.id.imgLoadPage and passes it to AnimationLayoutBinding.bind, so the inner views of that
   * layout are reached through this object.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final ImageView imgScrollIndicator;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RelativeLayout introductoryPriceDetailsContainer;

  @NonNull
  public final FrameLayout monthContainer;

  /**
   * Comes from androidx rather than the imported widget package, so bind's typed lookup requires a
   * NestedScrollView under nsv_plan_features.
   */
  @NonNull
  public final NestedScrollView nsvPlanFeatures;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout payContainer;

  @NonNull
  public final LinearLayout planExploreFeatureParent;

  @NonNull
  public final RelativeLayout planTitleLayout;

  @NonNull
  public final TextView privacyNotice;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field and subYearIntroOffset are plain View references, so bind only checks that
   * something with each id exists, not its class.
   */
  @NonNull
  public final View subMonthIntroOffset;

  @NonNull
  public final View subYearIntroOffset;

  @NonNull
  public final TextView textBestOffer;

  @NonNull
  public final TextView textIntroductoryMonthlyPriceDetails;

  @NonNull
  public final TextView textIntroductoryYearlyPriceDetails;

  @NonNull
  public final TextView textSubscribeMonth;

  @NonNull
  public final TextView textSubscribeMonthIntroductory;

  @NonNull
  public final TextView textSubscribeYear;

  @NonNull
  public final TextView textSubscribeYearIntroductory;

  /**
   * Another nested binding, built by PpsToolbarBinding.bind from the view found under
   * R.id.toolbar. Its children are reached through this object, not through fields here.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvAdvIdentityMonitoring;

  @NonNull
  public final TextView tvAvScan;

  @NonNull
  public final TextView tvCreditMonitoring;

  @NonNull
  public final TextView tvDiscountProtection;

  @NonNull
  public final TextView tvExploreFeature;

  @NonNull
  public final TextView tvIdRestoration;

  @NonNull
  public final TextView tvIdentiryTheftCoverage;

  @NonNull
  public final TextView tvPersonalDataCleanup;

  @NonNull
  public final TextView tvPlanProtection;

  @NonNull
  public final TextView tvProtectionDevices;

  @NonNull
  public final TextView tvProtectionScore;

  @NonNull
  public final TextView tvSafeBrowsing;

  @NonNull
  public final TextView tvSecureVpn;

  @NonNull
  public final TextView tvSecurityFreeze;

  @NonNull
  public final TextView tvTransactionMonitoring;

  @NonNull
  public final TextView tvUnlimitedDevices;

  @NonNull
  public final TextView tvWifiScan;

  @NonNull
  public final TextView txtBestSeller;

  @NonNull
  public final TextView txtPlanTitle;

  @NonNull
  public final TextView txtPlanTitleDiscount;

  /**
   * Declared as MaterialButton, so the view under R.id.txt_restore_purchase must be that widget
   * type. Otherwise the typed lookup in bind fails with a ClassCastException instead of breaking
   * out to the missing-id error.
   */
  @NonNull
  public final MaterialButton txtRestorePurchase;

  @NonNull
  public final TextView txtSpecialDiscount;

  /**
   * Private, so bind is the only way to build an instance. It receives views that bind has already
   * checked for null and stores them unchanged, with the two nested bindings taking the place of
   * their raw root views.
   */
  private FragmentNewSubscriptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advContainer, @NonNull FrameLayout advanceContainer,
      @NonNull RelativeLayout basicContainer, @NonNull MaterialButton btnUpgrade,
      @NonNull RelativeLayout detailLayout, @NonNull View divider,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull ImageView imgScrollIndicator,
      @NonNull ImageView infoIcon, @NonNull RelativeLayout introductoryPriceDetailsContainer,
      @NonNull FrameLayout monthContainer, @NonNull NestedScrollView nsvPlanFeatures,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout payContainer,
      @NonNull LinearLayout planExploreFeatureParent, @NonNull RelativeLayout planTitleLayout,
      @NonNull TextView privacyNotice, @NonNull ProgressBar progressBar,
      @NonNull View subMonthIntroOffset, @NonNull View subYearIntroOffset,
      @NonNull TextView textBestOffer, @NonNull TextView textIntroductoryMonthlyPriceDetails,
      @NonNull TextView textIntroductoryYearlyPriceDetails,
      @NonNull TextView textSubscribeMonth,
      @NonNull TextView textSubscribeMonthIntroductory,
      @NonNull TextView textSubscribeYear,
      @NonNull TextView textSubscribeYearIntroductory, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvAdvIdentityMonitoring, @NonNull TextView tvAvScan,
      @NonNull TextView tvCreditMonitoring, @NonNull TextView tvDiscountProtection,
      @NonNull TextView tvExploreFeature, @NonNull TextView tvIdRestoration,
      @NonNull TextView tvIdentiryTheftCoverage, @NonNull TextView tvPersonalDataCleanup,
      @NonNull TextView tvPlanProtection, @NonNull TextView tvProtectionDevices,
      @NonNull TextView tvProtectionScore, @NonNull TextView tvSafeBrowsing,
      @NonNull TextView tvSecureVpn, @NonNull TextView tvSecurityFreeze,
      @NonNull TextView tvTransactionMonitoring, @NonNull TextView tvUnlimitedDevices,
      @NonNull TextView tvWifiScan, @NonNull TextView txtBestSeller, @NonNull TextView txtPlanTitle,
      @NonNull TextView txtPlanTitleDiscount, @NonNull MaterialButton txtRestorePurchase,
      @NonNull TextView txtSpecialDiscount) {
    // Adding a view means four matching edits: a field, a constructor parameter with its
    // assignment here, a lookup step in bind, and an argument in bind's constructor call at that
    // same parameter position.
    this.rootView = rootView;
    this.advContainer = advContainer;
    this.advanceContainer = advanceContainer;
    this.basicContainer = basicContainer;
    this.btnUpgrade = btnUpgrade;
    this.detailLayout = detailLayout;
    this.divider = divider;
    this.imgLoadPage = imgLoadPage;
    this.imgScrollIndicator = imgScrollIndicator;
    this.infoIcon = infoIcon;
    this.introductoryPriceDetailsContainer = introductoryPriceDetailsContainer;
    this.monthContainer = monthContainer;
    this.nsvPlanFeatures = nsvPlanFeatures;
    this.parentLayout = parentLayout;
    this.payContainer = payContainer;
    this.planExploreFeatureParent = planExploreFeatureParent;
    this.planTitleLayout = planTitleLayout;
    this.privacyNotice = privacyNotice;
    this.progressBar = progressBar;
    this.subMonthIntroOffset = subMonthIntroOffset;
    this.subYearIntroOffset = subYearIntroOffset;
    this.textBestOffer = textBestOffer;
    this.textIntroductoryMonthlyPriceDetails = textIntroductoryMonthlyPriceDetails;
    this.textIntroductoryYearlyPriceDetails = textIntroductoryYearlyPriceDetails;
    this.textSubscribeMonth = textSubscribeMonth;
    this.textSubscribeMonthIntroductory = textSubscribeMonthIntroductory;
    this.textSubscribeYear = textSubscribeYear;
    this.textSubscribeYearIntroductory = textSubscribeYearIntroductory;
    this.toolbar = toolbar;
    this.tvAdvIdentityMonitoring = tvAdvIdentityMonitoring;
    this.tvAvScan = tvAvScan;
    this.tvCreditMonitoring = tvCreditMonitoring;
    this.tvDiscountProtection = tvDiscountProtection;
    this.tvExploreFeature = tvExploreFeature;
    this.tvIdRestoration = tvIdRestoration;
    this.tvIdentiryTheftCoverage = tvIdentiryTheftCoverage;
    this.tvPersonalDataCleanup = tvPersonalDataCleanup;
    this.tvPlanProtection = tvPlanProtection;
    this.tvProtectionDevices = tvProtectionDevices;
    this.tvProtectionScore = tvProtectionScore;
    this.tvSafeBrowsing = tvSafeBrowsing;
    this.tvSecureVpn = tvSecureVpn;
    this.tvSecurityFreeze = tvSecurityFreeze;
    this.tvTransactionMonitoring = tvTransactionMonitoring;
    this.tvUnlimitedDevices = tvUnlimitedDevices;
    this.tvWifiScan = tvWifiScan;
    this.txtBestSeller = txtBestSeller;
    this.txtPlanTitle = txtPlanTitle;
    this.txtPlanTitleDiscount = txtPlanTitleDiscount;
    this.txtRestorePurchase = txtRestorePurchase;
    this.txtSpecialDiscount = txtSpecialDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind was given. When the binding comes from inflate, this is the
    // layout's own root, never the parent ViewGroup.
    return rootView;
  }

  @NonNull
  public static FragmentNewSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root is therefore left detached and has no
    // parent-derived LayoutParams, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh tree of fragment_new_subscriptions on every call and returns its binding. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentNewSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's root rather
    // than parent, and that root is what bind needs. parent is still passed so the root's layout
    // attributes become LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_new_subscriptions, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws, the new view remains in parent.
      parent.addView(root);
    }
    // Any missing-view exception from bind passes straight through to the caller of inflate.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, for example a view handed over by a fragment.
   * rootView must be a RelativeLayout of the imported widget type. That is checked only by the
   * cast at the end, after every lookup has succeeded.
   */
  @NonNull
  public static FragmentNewSubscriptionsBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. Each step sets it before the lookup, so after a break
    // it still names the view that was not found.
    int id;
    // A labelled block used as an early exit. Any failed lookup breaks to the code after the
    // block, which builds the error, so reaching the return means every lookup succeeded. The
    // order only decides which id is reported when several are absent. For example, if both
    // btn_upgrade and divider are missing, only btn_upgrade is named, because it is checked first.
    missingId: {
      id = R.id.adv_container;
      // findChildViewById searches below rootView and takes its return type from the variable it
      // is assigned to. A view of another class under this id therefore raises ClassCastException
      // at this assignment; only an absent id reaches the null check.
      RelativeLayout advContainer = ViewBindings.findChildViewById(rootView, id);
      if (advContainer == null) {
        break missingId;
      }

      id = R.id.advance_container;
      FrameLayout advanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (advanceContainer == null) {
        break missingId;
      }

      id = R.id.basic_container;
      RelativeLayout basicContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicContainer == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      // Fetched as a plain View because it is the root of an included layout. Its own children are
      // bound by the next call rather than looked up here.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Exceptions from AnimationLayoutBinding.bind are not caught here. They leave this method
      // directly and skip the missing-id message built below.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.img_scroll_indicator;
      ImageView imgScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollIndicator == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.introductory_price_details_container;
      RelativeLayout introductoryPriceDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (introductoryPriceDetailsContainer == null) {
        break missingId;
      }

      id = R.id.month_container;
      FrameLayout monthContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthContainer == null) {
        break missingId;
      }

      id = R.id.nsv_plan_features;
      NestedScrollView nsvPlanFeatures = ViewBindings.findChildViewById(rootView, id);
      if (nsvPlanFeatures == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pay_container;
      LinearLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.plan_explore_feature_parent;
      LinearLayout planExploreFeatureParent = ViewBindings.findChildViewById(rootView, id);
      if (planExploreFeatureParent == null) {
        break missingId;
      }

      id = R.id.plan_title_layout;
      RelativeLayout planTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (planTitleLayout == null) {
        break missingId;
      }

      id = R.id.privacy_notice;
      TextView privacyNotice = ViewBindings.findChildViewById(rootView, id);
      if (privacyNotice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sub_month_intro_offset;
      View subMonthIntroOffset = ViewBindings.findChildViewById(rootView, id);
      if (subMonthIntroOffset == null) {
        break missingId;
      }

      id = R.id.sub_year_intro_offset;
      View subYearIntroOffset = ViewBindings.findChildViewById(rootView, id);
      if (subYearIntroOffset == null) {
        break missingId;
      }

      id = R.id.text_best_offer;
      TextView textBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (textBestOffer == null) {
        break missingId;
      }

      id = R.id.text_introductory_monthly_price_details;
      TextView textIntroductoryMonthlyPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (textIntroductoryMonthlyPriceDetails == null) {
        break missingId;
      }

      id = R.id.text_introductory_yearly_price_details;
      TextView textIntroductoryYearlyPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (textIntroductoryYearlyPriceDetails == null) {
        break missingId;
      }

      id = R.id.text_subscribe_month;
      TextView textSubscribeMonth = ViewBindings.findChildViewById(rootView, id);
      if (textSubscribeMonth == null) {
        break missingId;
      }

      id = R.id.text_subscribe_month_introductory;
      TextView textSubscribeMonthIntroductory = ViewBindings.findChildViewById(rootView, id);
      if (textSubscribeMonthIntroductory == null) {
        break missingId;
      }

      id = R.id.text_subscribe_year;
      TextView textSubscribeYear = ViewBindings.findChildViewById(rootView, id);
      if (textSubscribeYear == null) {
        break missingId;
      }

      id = R.id.text_subscribe_year_introductory;
      TextView textSubscribeYearIntroductory = ViewBindings.findChildViewById(rootView, id);
      if (textSubscribeYearIntroductory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as imgLoadPage: the included toolbar root is found as a plain View and then
      // wrapped.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with imgLoadPage, any exception from PpsToolbarBinding.bind propagates directly out of
      // this method.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_adv_identity_monitoring;
      TextView tvAdvIdentityMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvIdentityMonitoring == null) {
        break missingId;
      }

      id = R.id.tv_av_scan;
      TextView tvAvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvAvScan == null) {
        break missingId;
      }

      id = R.id.tv_credit_monitoring;
      TextView tvCreditMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditMonitoring == null) {
        break missingId;
      }

      id = R.id.tv_discount_protection;
      TextView tvDiscountProtection = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountProtection == null) {
        break missingId;
      }

      id = R.id.tv_explore_feature;
      TextView tvExploreFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreFeature == null) {
        break missingId;
      }

      id = R.id.tv_id_restoration;
      TextView tvIdRestoration = ViewBindings.findChildViewById(rootView, id);
      if (tvIdRestoration == null) {
        break missingId;
      }

      id = R.id.tv_identiry_theft_coverage;
      TextView tvIdentiryTheftCoverage = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentiryTheftCoverage == null) {
        break missingId;
      }

      id = R.id.tv_personal_data_cleanup;
      TextView tvPersonalDataCleanup = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDataCleanup == null) {
        break missingId;
      }

      id = R.id.tv_plan_protection;
      TextView tvPlanProtection = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanProtection == null) {
        break missingId;
      }

      id = R.id.tv_protection_devices;
      TextView tvProtectionDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionDevices == null) {
        break missingId;
      }

      id = R.id.tv_protection_score;
      TextView tvProtectionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionScore == null) {
        break missingId;
      }

      id = R.id.tv_safe_browsing;
      TextView tvSafeBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeBrowsing == null) {
        break missingId;
      }

      id = R.id.tv_secure_vpn;
      TextView tvSecureVpn = ViewBindings.findChildViewById(rootView, id);
      if (tvSecureVpn == null) {
        break missingId;
      }

      id = R.id.tv_security_freeze;
      TextView tvSecurityFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityFreeze == null) {
        break missingId;
      }

      id = R.id.tv_transaction_monitoring;
      TextView tvTransactionMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionMonitoring == null) {
        break missingId;
      }

      id = R.id.tv_unlimited_devices;
      TextView tvUnlimitedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedDevices == null) {
        break missingId;
      }

      id = R.id.tv_wifi_scan;
      TextView tvWifiScan = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiScan == null) {
        break missingId;
      }

      id = R.id.txt_best_seller;
      TextView txtBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (txtBestSeller == null) {
        break missingId;
      }

      id = R.id.txt_plan_title;
      TextView txtPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanTitle == null) {
        break missingId;
      }

      id = R.id.txt_plan_title_discount;
      TextView txtPlanTitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanTitleDiscount == null) {
        break missingId;
      }

      id = R.id.txt_restore_purchase;
      MaterialButton txtRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtRestorePurchase == null) {
        break missingId;
      }

      id = R.id.txt_special_discount;
      TextView txtSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialDiscount == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of another type throws ClassCastException
      // after all the child lookups have passed. The arguments must follow the constructor's
      // parameter order, with binding_imgLoadPage and binding_toolbar in place of the raw views.
      return new FragmentNewSubscriptionsBinding((RelativeLayout) rootView, advContainer,
          advanceContainer, basicContainer, btnUpgrade, detailLayout, divider, binding_imgLoadPage,
          imgScrollIndicator, infoIcon, introductoryPriceDetailsContainer, monthContainer,
          nsvPlanFeatures, parentLayout, payContainer, planExploreFeatureParent, planTitleLayout,
          privacyNotice, progressBar, subMonthIntroOffset, subYearIntroOffset, textBestOffer,
          textIntroductoryMonthlyPriceDetails, textIntroductoryYearlyPriceDetails,
          textSubscribeMonth, textSubscribeMonthIntroductory, textSubscribeYear,
          textSubscribeYearIntroductory, binding_toolbar, tvAdvIdentityMonitoring, tvAvScan,
          tvCreditMonitoring, tvDiscountProtection, tvExploreFeature, tvIdRestoration,
          tvIdentiryTheftCoverage, tvPersonalDataCleanup, tvPlanProtection, tvProtectionDevices,
          tvProtectionScore, tvSafeBrowsing, tvSecureVpn, tvSecurityFreeze, tvTransactionMonitoring,
          tvUnlimitedDevices, tvWifiScan, txtBestSeller, txtPlanTitle, txtPlanTitleDiscount,
          txtRestorePurchase, txtSpecialDiscount);
    }
    // The id here is the one whose lookup failed. getResourceName turns it into its
    // package:type/name form for the message, for example
    // "com.zenrivio.sdk.billingui:id/btn_upgrade". That call throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the labelled block above. Throwing here, instead of returning
    // null, means neither bind nor inflate ever returns null, and a layout mismatch shows up at
    // binding time rather than on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
