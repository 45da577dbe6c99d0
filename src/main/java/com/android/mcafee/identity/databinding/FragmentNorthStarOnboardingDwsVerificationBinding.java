/*
 * Gives typed access to the views of one inflated layout, so screen code can reach them without
 * its own lookups. Both inflate overloads end in bind, which finds every child by resource ID and
 * wraps the toolbar view in a PpsToolbarBinding. Only after all of that does bind call the private
 * constructor, so a binding exists only when every view was found. Fields are final and set once,
 * so each new inflation of the layout needs a new binding object.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentNorthStarOnboardingDwsVerificationBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind fills it by casting its argument, so
   * the layout root must be this custom RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView assetTypeIcon;

  @NonNull
  public final MaterialButton btnDwsPrimaryAction;

  @NonNull
  public final MaterialButton btnMayBeLater;

  @NonNull
  public final TextView dwsBreachesCount;

  @NonNull
  public final TextView dwsVerifyBreachDesc;

  @NonNull
  public final CardView dwsVerifyCardContainer;

  @NonNull
  public final TextView dwsVerifyEmailDesc;

  @NonNull
  public final TextView dwsVerifyEmailId;

  @NonNull
  public final TextView dwsVerifyEmailTitle;

  @NonNull
  public final ImageView imgDwsVerifyEmailStatus;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout pscoreLine;

  @NonNull
  public final TextView pscoreText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Kept as a nested binding rather than a raw view, so callers reach the toolbar's own children
   * through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final LinearLayout verifyEmailLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored as given.
   */
  private FragmentNorthStarOnboardingDwsVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull ImageView assetTypeIcon,
      @NonNull MaterialButton btnDwsPrimaryAction, @NonNull MaterialButton btnMayBeLater,
      @NonNull TextView dwsBreachesCount, @NonNull TextView dwsVerifyBreachDesc,
      @NonNull CardView dwsVerifyCardContainer, @NonNull TextView dwsVerifyEmailDesc,
      @NonNull TextView dwsVerifyEmailId, @NonNull TextView dwsVerifyEmailTitle,
      @NonNull ImageView imgDwsVerifyEmailStatus, @NonNull ImageView plusImage,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout pscoreLine,
      @NonNull TextView pscoreText, @NonNull ScrollView scrollView,
      @NonNull PpsToolbarBinding toolbar, @NonNull LinearLayout verifyEmailLayout) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.assetTypeIcon = assetTypeIcon;
    this.btnDwsPrimaryAction = btnDwsPrimaryAction;
    this.btnMayBeLater = btnMayBeLater;
    this.dwsBreachesCount = dwsBreachesCount;
    this.dwsVerifyBreachDesc = dwsVerifyBreachDesc;
    this.dwsVerifyCardContainer = dwsVerifyCardContainer;
    this.dwsVerifyEmailDesc = dwsVerifyEmailDesc;
    this.dwsVerifyEmailId = dwsVerifyEmailId;
    this.dwsVerifyEmailTitle = dwsVerifyEmailTitle;
    this.imgDwsVerifyEmailStatus = imgDwsVerifyEmailStatus;
    this.plusImage = plusImage;
    this.progressBar = progressBar;
    this.pscoreLine = pscoreLine;
    this.pscoreText = pscoreText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.verifyEmailLayout = verifyEmailLayout;
  }

  /**
   * Returns the view passed to bind, typed as the concrete RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentNorthStarOnboardingDwsVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorthStarOnboardingDwsVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent instead of the layout root. Passing parent still lets the root's layout params be
    // built for that container.
    View root = inflater.inflate(R.layout.fragment_north_star_onboarding_dws_verification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorthStarOnboardingDwsVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported by ID.
    int id;
    // Each step stores its ID in id before searching, so after a break the variable names exactly
    // the view that was not found. The checks run in this fixed order and stop at the first
    // failure, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.assetTypeIcon;
      ImageView assetTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetTypeIcon == null) {
        break missingId;
      }

      id = R.id.btnDwsPrimaryAction;
      MaterialButton btnDwsPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnDwsPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnMayBeLater;
      MaterialButton btnMayBeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMayBeLater == null) {
        break missingId;
      }

      id = R.id.dwsBreachesCount;
      TextView dwsBreachesCount = ViewBindings.findChildViewById(rootView, id);
      if (dwsBreachesCount == null) {
        break missingId;
      }

      id = R.id.dwsVerifyBreachDesc;
      TextView dwsVerifyBreachDesc = ViewBindings.findChildViewById(rootView, id);
      if (dwsVerifyBreachDesc == null) {
        break missingId;
      }

      id = R.id.dwsVerifyCardContainer;
      CardView dwsVerifyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dwsVerifyCardContainer == null) {
        break missingId;
      }

      id = R.id.dwsVerifyEmailDesc;
      TextView dwsVerifyEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (dwsVerifyEmailDesc == null) {
        break missingId;
      }

      id = R.id.dwsVerifyEmailId;
      TextView dwsVerifyEmailId = ViewBindings.findChildViewById(rootView, id);
      if (dwsVerifyEmailId == null) {
        break missingId;
      }

      id = R.id.dwsVerifyEmailTitle;
      TextView dwsVerifyEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (dwsVerifyEmailTitle == null) {
        break missingId;
      }

      id = R.id.imgDwsVerifyEmailStatus;
      ImageView imgDwsVerifyEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDwsVerifyEmailStatus == null) {
        break missingId;
      }

      id = R.id.plus_image;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pscore_line;
      LinearLayout pscoreLine = ViewBindings.findChildViewById(rootView, id);
      if (pscoreLine == null) {
        break missingId;
      }

      id = R.id.pscore_text;
      TextView pscoreText = ViewBindings.findChildViewById(rootView, id);
      if (pscoreText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the last lookup, so the toolbar binding is created even when
      // verify_email_layout then turns out to be missing and the call throws.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.verify_email_layout;
      LinearLayout verifyEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. A root that is not this RelativeLayout
      // type fails here with ClassCastException.
      return new FragmentNorthStarOnboardingDwsVerificationBinding((RelativeLayout) rootView,
          actionsLayout, assetTypeIcon, btnDwsPrimaryAction, btnMayBeLater, dwsBreachesCount,
          dwsVerifyBreachDesc, dwsVerifyCardContainer, dwsVerifyEmailDesc, dwsVerifyEmailId,
          dwsVerifyEmailTitle, imgDwsVerifyEmailStatus, plusImage, progressBar, pscoreLine,
          pscoreText, scrollView, binding_toolbar, verifyEmailLayout);
    }
    // Example: if btnMayBeLater is absent, id still holds R.id.btnMayBeLater, and getResourceName
    // turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers catching errors from bind see that
    // type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
