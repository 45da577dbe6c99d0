/*
 * Gives typed access to the views of the trusted_wifi_info_bottom_sheet layout. The inflate
 * overloads build the tree and pass its root to bind. bind finds eight child views by id in a
 * fixed order and keeps the root as both rootView and parentView. The first missing id aborts with
 * a NullPointerException that names it.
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
 * All fields are final and set once by the private constructor, which is called only from bind
 * after every lookup succeeded.
 */
public final class TrustedWifiInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout parentView;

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

  private TrustedWifiInfoBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton gotItBtn, @NonNull NestedScrollView nestedScroll,
      @NonNull RelativeLayout parentView, @NonNull ImageView wifiCancelImage,
      @NonNull RelativeLayout wifiInfoContainer, @NonNull TextView wifiInfoDesc1,
      @NonNull TextView wifiInfoDesc2, @NonNull TextView wifiLearnmoreTitle,
      @NonNull ImageView wifiscanImage) {
    this.rootView = rootView;
    this.gotItBtn = gotItBtn;
    this.nestedScroll = nestedScroll;
    this.parentView = parentView;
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
    return rootView;
  }

  @NonNull
  public static TrustedWifiInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustedWifiInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded. The inflater then returns the layout root rather than the
    // parent, and the parent only provides layout params.
    View root = inflater.inflate(R.layout.trusted_wifi_info_bottom_sheet, parent, false);
    // Adds the root to parent after inflating; parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustedWifiInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it is still valid for the error message after a
    // break.
    int id;
    // Lookups run in this order: got_it_btn, nestedScroll, then the remaining ids. A null result
    // jumps to the throw after the block.
    missingId: {
      id = R.id.got_it_btn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The root itself becomes parentView instead of being looked up. A root of another type
      // fails this cast with ClassCastException.
      RelativeLayout parentView = (RelativeLayout) rootView;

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

      // Only reached when none of the eight lookups returned null.
      return new TrustedWifiInfoBottomSheetBinding((RelativeLayout) rootView, gotItBtn,
          nestedScroll, parentView, wifiCancelImage, wifiInfoContainer, wifiInfoDesc1, wifiInfoDesc2,
          wifiLearnmoreTitle, wifiscanImage);
    }
    // For example, if wifi_info_desc1 is absent, id still holds R.id.wifi_info_desc1, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
