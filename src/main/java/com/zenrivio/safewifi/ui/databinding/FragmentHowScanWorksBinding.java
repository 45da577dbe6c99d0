/*
 * Wraps the inflated how-scan-works screen so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload inflates the layout, optionally adds it
 * to a parent, and hands the root to bind. bind resolves each required child in a fixed order and
 * calls the private constructor only when every one is found. The first absent id stops the lookup
 * and is reported by resource name in a NullPointerException. An instance keeps no state beyond
 * the references captured at bind time.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.ErrorBannerLayoutBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

/**
 * Instances come only from bind, so every public field is set once and holds a view or binding
 * that was actually found.
 */
public final class FragmentHowScanWorksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding over the included error banner rather than a View; that binding's own
   * bind resolves the banner's children.
   */
  @NonNull
  public final ErrorBannerLayoutBinding NoWifiInfoStartErrorContainer;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Refers to the same object as rootView, which bind casts and passes in twice.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final MaterialButton scanNow;

  @NonNull
  public final ImageView wifiCancelImage;

  @NonNull
  public final RelativeLayout wifiInfoContainer;

  @NonNull
  public final TextView wifiInfoDesc1;

  @NonNull
  public final TextView wifiInfoDesc2;

  @NonNull
  public final TextView wifiLearnmoreTitle;

  @NonNull
  public final ImageView wifiscanImage;

  private FragmentHowScanWorksBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorBannerLayoutBinding NoWifiInfoStartErrorContainer,
      @NonNull NestedScrollView nestedScroll, @NonNull RelativeLayout parentView,
      @NonNull MaterialButton scanNow, @NonNull ImageView wifiCancelImage,
      @NonNull RelativeLayout wifiInfoContainer, @NonNull TextView wifiInfoDesc1,
      @NonNull TextView wifiInfoDesc2, @NonNull TextView wifiLearnmoreTitle,
      @NonNull ImageView wifiscanImage) {
    this.rootView = rootView;
    this.NoWifiInfoStartErrorContainer = NoWifiInfoStartErrorContainer;
    this.nestedScroll = nestedScroll;
    this.parentView = parentView;
    this.scanNow = scanNow;
    this.wifiCancelImage = wifiCancelImage;
    this.wifiInfoContainer = wifiInfoContainer;
    this.wifiInfoDesc1 = wifiInfoDesc1;
    this.wifiInfoDesc2 = wifiInfoDesc2;
    this.wifiLearnmoreTitle = wifiLearnmoreTitle;
    this.wifiscanImage = wifiscanImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's top-level RelativeLayout, the view a caller attaches or returns as the
    // screen's content.
    return rootView;
  }

  @NonNull
  public static FragmentHowScanWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowScanWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater with attachToRoot false lets it build the root's layout params
    // from parent without adding the root; attaching is then done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_how_scan_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowScanWorksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // absent. If several are missing, only the first in this order is reported; for example,
    // scan_now is named even when wifi_info_desc2 is also absent.
    missingId: {
      id = R.id.NoWifiInfoStartErrorContainer;
      View NoWifiInfoStartErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (NoWifiInfoStartErrorContainer == null) {
        break missingId;
      }
      // Turning the included view into its own binding here means a failure inside the banner
      // layout surfaces from ErrorBannerLayoutBinding.bind, before any later lookup runs.
      ErrorBannerLayoutBinding binding_NoWifiInfoStartErrorContainer = ErrorBannerLayoutBinding.bind(NoWifiInfoStartErrorContainer);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The root doubles as parentView; this cast throws ClassCastException if the layout's root
      // is not this RelativeLayout type.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.scan_now;
      MaterialButton scanNow = ViewBindings.findChildViewById(rootView, id);
      if (scanNow == null) {
        break missingId;
      }

      id = R.id.wifi_cancel_image;
      ImageView wifiCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiCancelImage == null) {
        break missingId;
      }

      id = R.id.wifi_info_container;
      RelativeLayout wifiInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoContainer == null) {
        break missingId;
      }

      id = R.id.wifi_info_desc1;
      TextView wifiInfoDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoDesc1 == null) {
        break missingId;
      }

      id = R.id.wifi_info_desc2;
      TextView wifiInfoDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoDesc2 == null) {
        break missingId;
      }

      id = R.id.wifi_learnmore_title;
      TextView wifiLearnmoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiLearnmoreTitle == null) {
        break missingId;
      }

      id = R.id.wifiscan_image;
      ImageView wifiscanImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiscanImage == null) {
        break missingId;
      }

      return new FragmentHowScanWorksBinding((RelativeLayout) rootView,
          binding_NoWifiInfoStartErrorContainer, nestedScroll, parentView, scanNow,
          wifiCancelImage, wifiInfoContainer, wifiInfoDesc1, wifiInfoDesc2, wifiLearnmoreTitle,
          wifiscanImage);
    }
    // getResourceName yields the id's full package:type/entry name, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
