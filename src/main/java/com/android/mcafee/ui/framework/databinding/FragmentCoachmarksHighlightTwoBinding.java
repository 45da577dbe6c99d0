/*
 * Holds typed references to the views of the fragment_coachmarks_highlight_two layout, whose
 * RelativeLayout root contains TextViews, LinearLayouts, material cards, images and a
 * NestedScrollView. Both inflate overloads end in bind. It looks up each of seventeen child views
 * by id in a fixed order and calls the private constructor only when every lookup succeeds. The
 * first id that cannot be found stops binding with a NullPointerException naming that id, so a
 * caller never receives a partly filled binding.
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

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * An instance exists only after bind has found every child view, because the constructor is
 * private and bind is its only caller, so no public field here is null.
 */
public final class FragmentCoachmarksHighlightTwoBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object passed to bind; every public field below refers
   * to a view beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avScanBtn;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView coachMarkArrow;

  @NonNull
  public final RelativeLayout coachMarkHighlight;

  @NonNull
  public final MaterialCardView emptyLayout;

  @NonNull
  public final TextView identityBtn;

  @NonNull
  public final LinearLayout identityCardLayout;

  @NonNull
  public final TextView identityScanCard;

  @NonNull
  public final MaterialCardView identityScanLayout;

  @NonNull
  public final TextView protectionScoreCardText;

  @NonNull
  public final ImageView protectionScoreImg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView securityCenter;

  @NonNull
  public final TextView securityCenterDesc;

  @NonNull
  public final TextView systemScanCard;

  @NonNull
  public final TextView wifiScanBtn;

  @NonNull
  public final TextView wifiScanCard;

  /**
   * Only stores the references it is given; since any TextView argument fits any TextView slot,
   * the argument order in bind must match this parameter order.
   */
  private FragmentCoachmarksHighlightTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avScanBtn, @NonNull LinearLayout cardLayout,
      @NonNull ImageView coachMarkArrow, @NonNull RelativeLayout coachMarkHighlight,
      @NonNull MaterialCardView emptyLayout, @NonNull TextView identityBtn,
      @NonNull LinearLayout identityCardLayout, @NonNull TextView identityScanCard,
      @NonNull MaterialCardView identityScanLayout, @NonNull TextView protectionScoreCardText,
      @NonNull ImageView protectionScoreImg, @NonNull NestedScrollView scrollView,
      @NonNull TextView securityCenter, @NonNull TextView securityCenterDesc,
      @NonNull TextView systemScanCard, @NonNull TextView wifiScanBtn,
      @NonNull TextView wifiScanCard) {
    this.rootView = rootView;
    this.avScanBtn = avScanBtn;
    this.cardLayout = cardLayout;
    this.coachMarkArrow = coachMarkArrow;
    this.coachMarkHighlight = coachMarkHighlight;
    this.emptyLayout = emptyLayout;
    this.identityBtn = identityBtn;
    this.identityCardLayout = identityCardLayout;
    this.identityScanCard = identityScanCard;
    this.identityScanLayout = identityScanLayout;
    this.protectionScoreCardText = protectionScoreCardText;
    this.protectionScoreImg = protectionScoreImg;
    this.scrollView = scrollView;
    this.securityCenter = securityCenter;
    this.securityCenterDesc = securityCenterDesc;
    this.systemScanCard = systemScanCard;
    this.wifiScanBtn = wifiScanBtn;
    this.wifiScanCard = wifiScanCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container and is
   * attached nowhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentCoachmarksHighlightTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachmarksHighlightTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // while attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_coachmarks_highlight_two, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachmarksHighlightTwoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, id still holds the id
    // that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path
    // below.
    missingId: {
      // Lookups stop at the first miss: if avScanBtn is found but cardLayout is not, id is
      // R.id.cardLayout on leaving the block and no later lookup runs.
      id = R.id.avScanBtn;
      TextView avScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (avScanBtn == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.coachMarkArrow;
      ImageView coachMarkArrow = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkArrow == null) {
        break missingId;
      }

      id = R.id.coachMarkHighlight;
      RelativeLayout coachMarkHighlight = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkHighlight == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      MaterialCardView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.identityBtn;
      TextView identityBtn = ViewBindings.findChildViewById(rootView, id);
      if (identityBtn == null) {
        break missingId;
      }

      id = R.id.identityCardLayout;
      LinearLayout identityCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityCardLayout == null) {
        break missingId;
      }

      // The resource is named identity_scan_card while the field is identityScanCard, so an error
      // for this view names identity_scan_card.
      id = R.id.identity_scan_card;
      TextView identityScanCard = ViewBindings.findChildViewById(rootView, id);
      if (identityScanCard == null) {
        break missingId;
      }

      id = R.id.identity_scan_layout;
      MaterialCardView identityScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityScanLayout == null) {
        break missingId;
      }

      id = R.id.protectionScoreCardText;
      TextView protectionScoreCardText = ViewBindings.findChildViewById(rootView, id);
      if (protectionScoreCardText == null) {
        break missingId;
      }

      id = R.id.protectionScoreImg;
      ImageView protectionScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (protectionScoreImg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.securityCenter;
      TextView securityCenter = ViewBindings.findChildViewById(rootView, id);
      if (securityCenter == null) {
        break missingId;
      }

      id = R.id.securityCenterDesc;
      TextView securityCenterDesc = ViewBindings.findChildViewById(rootView, id);
      if (securityCenterDesc == null) {
        break missingId;
      }

      id = R.id.system_scan_card;
      TextView systemScanCard = ViewBindings.findChildViewById(rootView, id);
      if (systemScanCard == null) {
        break missingId;
      }

      id = R.id.wifiScanBtn;
      TextView wifiScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiScanBtn == null) {
        break missingId;
      }

      id = R.id.wifi_scan_card;
      TextView wifiScanCard = ViewBindings.findChildViewById(rootView, id);
      if (wifiScanCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be the imported RelativeLayout type; any other root
      // type ends in a ClassCastException here, after all lookups have passed.
      return new FragmentCoachmarksHighlightTwoBinding((RelativeLayout) rootView, avScanBtn,
          cardLayout, coachMarkArrow, coachMarkHighlight, emptyLayout, identityBtn,
          identityCardLayout, identityScanCard, identityScanLayout, protectionScoreCardText,
          protectionScoreImg, scrollView, securityCenter, securityCenterDesc, systemScanCard,
          wifiScanBtn, wifiScanCard);
    }
    // getResourceName turns the failed id into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
