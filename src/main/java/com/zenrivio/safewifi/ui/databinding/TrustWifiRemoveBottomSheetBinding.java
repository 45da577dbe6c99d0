/*
 * Gives typed access to the views of the trust_wifi_remove_bottom_sheet layout. Either inflate
 * overload builds the tree and hands the root to bind. bind looks up nine child views by id, in
 * order, and uses the root itself as parentView. A holder is made only when all nine are present.
 * Otherwise the first missing id is reported in a NullPointerException.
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

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

/**
 * Immutable once built; the private constructor is reached only through bind, which guarantees no
 * field is null.
 */
public final class TrustWifiRemoveBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton maybeLaterBtn;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout parentView;

  /**
   * Only a reference to the text view is held; its text is not set anywhere in this class.
   */
  @NonNull
  public final TextView removedWifiSsid;

  @NonNull
  public final MaterialButton turnOnVpnBtn;

  @NonNull
  public final ImageView wifiCancelImage;

  @NonNull
  public final RelativeLayout wifiInfoContainer;

  @NonNull
  public final TextView wifiInfoDesc2;

  @NonNull
  public final TextView wifiLearnmoreTitle;

  @NonNull
  public final ImageView wifiscanImage;

  private TrustWifiRemoveBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton maybeLaterBtn, @NonNull NestedScrollView nestedScroll,
      @NonNull RelativeLayout parentView, @NonNull TextView removedWifiSsid,
      @NonNull MaterialButton turnOnVpnBtn, @NonNull ImageView wifiCancelImage,
      @NonNull RelativeLayout wifiInfoContainer, @NonNull TextView wifiInfoDesc2,
      @NonNull TextView wifiLearnmoreTitle, @NonNull ImageView wifiscanImage) {
    this.rootView = rootView;
    this.maybeLaterBtn = maybeLaterBtn;
    this.nestedScroll = nestedScroll;
    this.parentView = parentView;
    this.removedWifiSsid = removedWifiSsid;
    this.turnOnVpnBtn = turnOnVpnBtn;
    this.wifiCancelImage = wifiCancelImage;
    this.wifiInfoContainer = wifiInfoContainer;
    this.wifiInfoDesc2 = wifiInfoDesc2;
    this.wifiLearnmoreTitle = wifiLearnmoreTitle;
    this.wifiscanImage = wifiscanImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrustWifiRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustWifiRemoveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so the inflater always returns the layout's own
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.trust_wifi_remove_bottom_sheet, parent, false);
    // This branch requires a non-null parent; a null parent with true throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustWifiRemoveBottomSheetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path below can name exactly the view that failed.
    int id;
    // Each null result breaks out to the throw after this block; lookups after the failing one are
    // not tried.
    missingId: {
      id = R.id.maybe_later_btn;
      MaterialButton maybeLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (maybeLaterBtn == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Not looked up. parentView is the root, cast the same way as rootView, so the two fields
      // refer to one object.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.removed_wifi_ssid;
      TextView removedWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (removedWifiSsid == null) {
        break missingId;
      }

      id = R.id.turn_on_vpn_btn;
      MaterialButton turnOnVpnBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnVpnBtn == null) {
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

      // Reached only when all nine lookups returned non-null views.
      return new TrustWifiRemoveBottomSheetBinding((RelativeLayout) rootView, maybeLaterBtn,
          nestedScroll, parentView, removedWifiSsid, turnOnVpnBtn, wifiCancelImage,
          wifiInfoContainer, wifiInfoDesc2, wifiLearnmoreTitle, wifiscanImage);
    }
    // Builds the message from the last assigned id, e.g. a missing turn_on_vpn_btn after
    // maybe_later_btn, nestedScroll and removed_wifi_ssid were found gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
