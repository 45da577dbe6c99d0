/*
 * Wraps the suggest-disconnect-Wi-Fi screen's inflated layout in an object with a typed, non-null
 * field for each named view, including the toolbar as a nested binding. Both inflate methods
 * produce a root view and pass it to bind. bind finds each required child by id in a fixed order
 * and stops at the first missing one with an exception naming it. The result only holds view
 * references and has no other state.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentSuggestDisconnectWifiBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; unlike the views below, it is not found by id but cast
   * directly from the view bind receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsDesc;

  @NonNull
  public final ImageView detailsIcon;

  @NonNull
  public final ImageView detailsIcon1;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final TextView detailsTitle1;

  @NonNull
  public final MaterialButton disconnect;

  /**
   * The platform ScrollView rather than the widget classes used by the other fields.
   */
  @NonNull
  public final ScrollView idbScrollView;

  /**
   * Filled from R.id.relativeLayout, while relativeLayout1 is filled from the separate id
   * R.id.relative_layout; the two refer to different views.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlDetails2;

  @NonNull
  public final TextView showMoreDesc1;

  /**
   * A nested binding, so the toolbar's inner views are reached through its own fields.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final ImageView unsafeWifiImage;

  @NonNull
  public final TextView unsafeWifiTitle;

  /**
   * Private, so only bind builds an instance, and only once every lookup has succeeded.
   */
  private FragmentSuggestDisconnectWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailsDesc, @NonNull ImageView detailsIcon,
      @NonNull ImageView detailsIcon1, @NonNull TextView detailsTitle,
      @NonNull TextView detailsTitle1, @NonNull MaterialButton disconnect,
      @NonNull ScrollView idbScrollView, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout rlDetails,
      @NonNull RelativeLayout rlDetails2, @NonNull TextView showMoreDesc1,
      @NonNull PpsToolbarBinding toolbar, @NonNull ImageView unsafeWifiImage,
      @NonNull TextView unsafeWifiTitle) {
    this.rootView = rootView;
    this.detailsDesc = detailsDesc;
    this.detailsIcon = detailsIcon;
    this.detailsIcon1 = detailsIcon1;
    this.detailsTitle = detailsTitle;
    this.detailsTitle1 = detailsTitle1;
    this.disconnect = disconnect;
    this.idbScrollView = idbScrollView;
    this.relativeLayout = relativeLayout;
    this.relativeLayout1 = relativeLayout1;
    this.rlDetails = rlDetails;
    this.rlDetails2 = rlDetails2;
    this.showMoreDesc1 = showMoreDesc1;
    this.toolbar = toolbar;
    this.unsafeWifiImage = unsafeWifiImage;
    this.unsafeWifiTitle = unsafeWifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestDisconnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestDisconnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done by
    // addView below and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_suggest_disconnect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestDisconnectWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if the first five views are found but disconnect is not, id is R.id.disconnect when
    // the block is left, and the scroll view, layouts, toolbar and the rest are never searched.
    missingId: {
      id = R.id.details_desc;
      TextView detailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailsDesc == null) {
        break missingId;
      }

      id = R.id.details_icon;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.details_icon_1;
      ImageView detailsIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon1 == null) {
        break missingId;
      }

      id = R.id.details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.details_title_1;
      TextView detailsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle1 == null) {
        break missingId;
      }

      id = R.id.disconnect;
      MaterialButton disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.idb_scrollView;
      ScrollView idbScrollView = ViewBindings.findChildViewById(rootView, id);
      if (idbScrollView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // A different id from R.id.relativeLayout above, though the names differ only in letter case
      // and an underscore.
      id = R.id.relative_layout;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_details;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rl_details_2;
      RelativeLayout rlDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails2 == null) {
        break missingId;
      }

      id = R.id.show_more_desc_1;
      TextView showMoreDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (showMoreDesc1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found; the nested bind can throw on its own if a view
      // inside the toolbar is missing.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.unsafe_wifi_image;
      ImageView unsafeWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (unsafeWifiImage == null) {
        break missingId;
      }

      id = R.id.unsafe_wifi_title;
      TextView unsafeWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (unsafeWifiTitle == null) {
        break missingId;
      }

      // The root must be this RelativeLayout type, or the cast throws ClassCastException after all
      // lookups have already succeeded.
      return new FragmentSuggestDisconnectWifiBinding((RelativeLayout) rootView, detailsDesc,
          detailsIcon, detailsIcon1, detailsTitle, detailsTitle1, disconnect, idbScrollView,
          relativeLayout, relativeLayout1, rlDetails, rlDetails2, showMoreDesc1, binding_toolbar,
          unsafeWifiImage, unsafeWifiTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message shows which view is missing, such as one ending in id/disconnect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
