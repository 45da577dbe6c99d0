/*
 * Binds the scan result screen. The inflate overloads inflate fragment_scan_result and pass the
 * root to bind, which fetches nineteen required children in a fixed order and constructs the
 * binding only when all are found. Most fields are plain widgets, but subParentLayout and toolbar
 * are nested bindings built from included layouts, so their inner views are reached through those
 * objects. The lookup order decides which id appears in the NullPointerException thrown when views
 * are missing. No state is kept apart from the references set once in the private constructor.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

/**
 * View binding class for layout file fragment_scan_result.xml.
 */
public final class FragmentScanResultBinding implements ViewBinding {
  /**
   * Holds the root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout bottomActionLayout;

  @NonNull
  public final FrameLayout bottomSubscriptionLayout;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView infoTextview;

  @NonNull
  public final TextView lastScantxtview;

  @NonNull
  public final MaterialButton maybeLaterBtn;

  /**
   * Despite its name, this field holds a ConstraintLayout, the type the lookup below assigns to.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView scanResult;

  /**
   * Holds a RelativeLayout found by searching beneath the root, separate from the rootView field.
   */
  @NonNull
  public final RelativeLayout scanResultBg;

  @NonNull
  public final TextView scanResultDesc1;

  @NonNull
  public final TextView scanResultDesc2;

  @NonNull
  public final TextView scanResultNotificationDesc;

  @NonNull
  public final TextView scanResultNotificationTitle;

  @NonNull
  public final TextView scanResultTitle;

  /**
   * Holds a nested binding for the included subscription status card; that binding does the
   * lookups of the card's own children.
   */
  @NonNull
  public final WifiSubscriptionStatusCardBinding subParentLayout;

  /**
   * Holds a nested binding for the included toolbar layout, the same binding type the location
   * setting screen uses for its toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView wifiSsidTxtview;

  /**
   * Parameters arrive in the order bind resolves them, with rootView first. Swapping two arguments
   * of the same type, such as two TextViews, would still compile but wire fields to the wrong
   * views.
   */
  private FragmentScanResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull FrameLayout bottomActionLayout,
      @NonNull FrameLayout bottomSubscriptionLayout, @NonNull MaterialButton gotItBtn,
      @NonNull ImageView imageView2, @NonNull TextView infoTextview,
      @NonNull TextView lastScantxtview, @NonNull MaterialButton maybeLaterBtn,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView scanResult,
      @NonNull RelativeLayout scanResultBg, @NonNull TextView scanResultDesc1,
      @NonNull TextView scanResultDesc2, @NonNull TextView scanResultNotificationDesc,
      @NonNull TextView scanResultNotificationTitle, @NonNull TextView scanResultTitle,
      @NonNull WifiSubscriptionStatusCardBinding subParentLayout, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView wifiSsidTxtview) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bottomActionLayout = bottomActionLayout;
    this.bottomSubscriptionLayout = bottomSubscriptionLayout;
    this.gotItBtn = gotItBtn;
    this.imageView2 = imageView2;
    this.infoTextview = infoTextview;
    this.lastScantxtview = lastScantxtview;
    this.maybeLaterBtn = maybeLaterBtn;
    this.relativeLayout = relativeLayout;
    this.scanResult = scanResult;
    this.scanResultBg = scanResultBg;
    this.scanResultDesc1 = scanResultDesc1;
    this.scanResultDesc2 = scanResultDesc2;
    this.scanResultNotificationDesc = scanResultNotificationDesc;
    this.scanResultNotificationTitle = scanResultNotificationTitle;
    this.scanResultTitle = scanResultTitle;
    this.subParentLayout = subParentLayout;
    this.toolbar = toolbar;
    this.wifiSsidTxtview = wifiSsidTxtview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which callers attach or return as the screen's content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching, if requested, happens
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, since the lookups search beneath
    // rootView and do not depend on the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScanResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves id set to the first missing view.
    // With action_layout and toolbar both absent, the message names action_layout.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bottom_action_layout;
      FrameLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.bottom_subscription_layout;
      FrameLayout bottomSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.got_it_btn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.info_textview;
      TextView infoTextview = ViewBindings.findChildViewById(rootView, id);
      if (infoTextview == null) {
        break missingId;
      }

      id = R.id.lastScantxtview;
      TextView lastScantxtview = ViewBindings.findChildViewById(rootView, id);
      if (lastScantxtview == null) {
        break missingId;
      }

      id = R.id.maybe_later_btn;
      MaterialButton maybeLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (maybeLaterBtn == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // The lookup's result is cast to the declared type at this assignment, so a view of another
      // class under this id would throw ClassCastException here.
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scan_result;
      TextView scanResult = ViewBindings.findChildViewById(rootView, id);
      if (scanResult == null) {
        break missingId;
      }

      id = R.id.scan_result_bg;
      RelativeLayout scanResultBg = ViewBindings.findChildViewById(rootView, id);
      if (scanResultBg == null) {
        break missingId;
      }

      id = R.id.scan_result_desc1;
      TextView scanResultDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (scanResultDesc1 == null) {
        break missingId;
      }

      id = R.id.scan_result_desc2;
      TextView scanResultDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (scanResultDesc2 == null) {
        break missingId;
      }

      id = R.id.scan_result_notification_desc;
      TextView scanResultNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (scanResultNotificationDesc == null) {
        break missingId;
      }

      id = R.id.scan_result_notification_title;
      TextView scanResultNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanResultNotificationTitle == null) {
        break missingId;
      }

      id = R.id.scan_result_title;
      TextView scanResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanResultTitle == null) {
        break missingId;
      }

      id = R.id.subParentLayout;
      View subParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (subParentLayout == null) {
        break missingId;
      }
      // Binding the card right away makes any problem inside its layout surface from
      // WifiSubscriptionStatusCardBinding.bind before the remaining lookups.
      WifiSubscriptionStatusCardBinding binding_subParentLayout = WifiSubscriptionStatusCardBinding.bind(subParentLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar also becomes its own binding; this method looks up only the toolbar's root
      // view.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.wifi_ssid_txtview;
      TextView wifiSsidTxtview = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidTxtview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is another type throws
      // ClassCastException instead of returning a binding.
      return new FragmentScanResultBinding((RelativeLayout) rootView, actionLayout,
          bottomActionLayout, bottomSubscriptionLayout, gotItBtn, imageView2, infoTextview,
          lastScantxtview, maybeLaterBtn, relativeLayout, scanResult, scanResultBg,
          scanResultDesc1, scanResultDesc2, scanResultNotificationDesc, scanResultNotificationTitle,
          scanResultTitle, binding_subParentLayout, binding_toolbar, wifiSsidTxtview);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
