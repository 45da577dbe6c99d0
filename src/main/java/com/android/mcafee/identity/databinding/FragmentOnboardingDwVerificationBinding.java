/*
 * Wraps the views of the fragment_onboarding_dw_verification layout in one object, so callers
 * reach them through typed final fields instead of repeated id lookups. A caller either inflates
 * the layout, which builds the view tree and passes its root to bind, or calls bind on a tree it
 * already holds. bind resolves every required child once, in a fixed order. It throws with the
 * resource name of the first id it cannot find, and otherwise passes the views it found to the
 * private constructor. The toolbar is held as its own nested binding, so its inner views are
 * reached through toolbar rather than through fields here.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

/**
 * All fields are final and set only by the constructor, so a binding keeps pointing at the same
 * view tree for its whole life.
 */
public final class FragmentOnboardingDwVerificationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView assetTypeIcon;

  @NonNull
  public final MaterialButton btnDwsCancelOtp;

  @NonNull
  public final MaterialButton btnDwsSendOtp;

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
   * This holds the nested binding that PpsToolbarBinding.bind built from the view with id toolbar,
   * not that raw view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final LinearLayout verifyEmailLayout;

  /**
   * Private, so bind is the only caller; by then every argument has passed its null check.
   */
  private FragmentOnboardingDwVerificationBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout actionsLayout, @NonNull ImageView assetTypeIcon,
      @NonNull MaterialButton btnDwsCancelOtp, @NonNull MaterialButton btnDwsSendOtp,
      @NonNull TextView dwsVerifyEmailDesc, @NonNull TextView dwsVerifyEmailId,
      @NonNull TextView dwsVerifyEmailTitle, @NonNull ImageView imgDwsVerifyEmailStatus,
      @NonNull ImageView plusImage, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout pscoreLine, @NonNull TextView pscoreText, @NonNull ScrollView scrollView,
      @NonNull PpsToolbarBinding toolbar, @NonNull LinearLayout verifyEmailLayout) {
    this.root = root;
    this.actionsLayout = actionsLayout;
    this.assetTypeIcon = assetTypeIcon;
    this.btnDwsCancelOtp = btnDwsCancelOtp;
    this.btnDwsSendOtp = btnDwsSendOtp;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the inflated root gets no LayoutParams from a container, so whatever view
   * it is later added to must supply them.
   */
  @NonNull
  public static FragmentOnboardingDwVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingDwVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent still supplies layout
    // params, and then it is attached by hand; bind runs in both cases. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_dw_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDwVerificationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below while id still
    // holds the id that failed. For example, if actions_layout is present but assetTypeIcon is
    // absent, id ends as R.id.assetTypeIcon, the remaining lookups never run, and the message
    // names that resource.
    missingId: {
      id = R.id.actions_layout;
      // findChildViewById looks among the views under rootView and returns null, rather than
      // throwing, when no view has the id.
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.assetTypeIcon;
      ImageView assetTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (assetTypeIcon == null) {
        break missingId;
      }

      id = R.id.btnDwsCancelOtp;
      MaterialButton btnDwsCancelOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnDwsCancelOtp == null) {
        break missingId;
      }

      id = R.id.btnDwsSendOtp;
      MaterialButton btnDwsSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnDwsSendOtp == null) {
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
      // Looked up as a plain View because it is handed straight to PpsToolbarBinding.bind, which
      // builds the nested binding from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Lookup order decides which id is reported when several are missing, since only the first
      // failure in this sequence reaches the message. It also means that a missing
      // verify_email_layout is detected after the toolbar binding has already been built.
      id = R.id.verify_email_layout;
      LinearLayout verifyEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be this widget package's RelativeLayout; any other
      // root type throws ClassCastException here, even after every child was found.
      return new FragmentOnboardingDwVerificationBinding((RelativeLayout) rootView, actionsLayout,
          assetTypeIcon, btnDwsCancelOtp, btnDwsSendOtp, dwsVerifyEmailDesc, dwsVerifyEmailId,
          dwsVerifyEmailTitle, imgDwsVerifyEmailStatus, plusImage, progressBar, pscoreLine,
          pscoreText, scrollView, binding_toolbar, verifyEmailLayout);
    }
    // getResourceName turns the int id back into its package:type/name form, so a missing
    // progressBar gives a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
