/*
 * Binds the views of the quick tour learn-more bottom sheet layout to typed fields, so callers can
 * reach its two buttons, list, image and title without repeated lookups. Callers either inflate
 * the layout, which passes its new root to bind, or hand a root inflated elsewhere straight to
 * bind. bind checks each required child in a fixed order and throws on the first one missing, so a
 * binding object only exists with every field filled. All fields are final and set once by the
 * private constructor.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class QuickTourLearnMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final RecyclerView onBoardingSecurityItemsList;

  /**
   * Holds the same object as rootView, because bind takes the root itself for this field rather
   * than searching for a child.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ImageView vpnHorizontalView;

  @NonNull
  public final TextView vpnProtectFeatureTitle;

  private QuickTourLearnMoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCreateAccount,
      @NonNull RecyclerView onBoardingSecurityItemsList, @NonNull LinearLayout parentView,
      @NonNull ImageView vpnHorizontalView, @NonNull TextView vpnProtectFeatureTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateAccount = btnCreateAccount;
    this.onBoardingSecurityItemsList = onBoardingSecurityItemsList;
    this.parentView = parentView;
    this.vpnHorizontalView = vpnHorizontalView;
    this.vpnProtectFeatureTitle = vpnProtectFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickTourLearnMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickTourLearnMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; when
    // attachToParent is true the parent must be non-null, since the root is then added to it by
    // hand.
    View root = inflater.inflate(R.layout.quick_tour_learn_more_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickTourLearnMoreBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup stores its id before the null check, so on a break id names the first view not
    // found; for example, if btnCancel is found but btnCreateAccount is not, the message names
    // btnCreateAccount and later views are never searched.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreateAccount;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.onBoardingSecurityItemsList;
      RecyclerView onBoardingSecurityItemsList = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingSecurityItemsList == null) {
        break missingId;
      }

      // The root is used directly here, not looked up, so there is no null check; a root that is
      // not a LinearLayout fails with a ClassCastException.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      id = R.id.vpn_protect_feature_title;
      TextView vpnProtectFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnProtectFeatureTitle == null) {
        break missingId;
      }

      return new QuickTourLearnMoreBottomSheetBinding((LinearLayout) rootView, btnCancel,
          btnCreateAccount, onBoardingSecurityItemsList, parentView, vpnHorizontalView,
          vpnProtectFeatureTitle);
    }
    // Reached only through a break, so id always holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
