/*
 * Holds typed references to every view of the breach-detail layout so callers can skip repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind can also be
 * called directly on a tree that already exists. bind finds each required child by id, wraps the
 * included toolbar in its own binding, and hands everything to the private constructor. Every
 * field is assigned once and never changes, so a binding stays tied to the single tree it was
 * built from.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;

/**
 * Instances come only from bind, because the constructor is private. Every reference is non-null
 * because bind throws before construction if any required view is absent.
 */
public final class IdentityBreachDetailFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, already cast to the widget RelativeLayout by bind. It is kept private and
   * reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar btnProgress;

  @NonNull
  public final RelativeLayout buttonPanel;

  @NonNull
  public final MaterialButton changePwdButton;

  @NonNull
  public final TextView credentialTips;

  @NonNull
  public final RelativeLayout credentialView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View dotStart;

  @NonNull
  public final TextView estimationTimeText;

  @NonNull
  public final ImageView imgCardTimer;

  @NonNull
  public final TextView passwordDetails;

  @NonNull
  public final MaterialButton passwordNotUsedAnymore;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final CardView passwordVerifiedErrorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView pwdIcon;

  @NonNull
  public final ImageView pwdToggle;

  @NonNull
  public final TextView title;

  /**
   * Holds the result of PpsToolbarBinding.bind over the view with id toolbar, not that view
   * itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvErrorDialogDismiss;

  @NonNull
  public final TextView tvPleaseTryAgain;

  @NonNull
  public final TextView verifiedEmailErrorDesc;

  @NonNull
  public final ImageView verifiedEmailErrorIcon;

  @NonNull
  public final TextView verifiedEmailErrorTitle;

  /**
   * Only stores its arguments. All presence checks happen in bind before this runs, so none are
   * repeated here.
   */
  private IdentityBreachDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar btnProgress, @NonNull RelativeLayout buttonPanel,
      @NonNull MaterialButton changePwdButton, @NonNull TextView credentialTips,
      @NonNull RelativeLayout credentialView, @NonNull TextView desc, @NonNull View dotStart,
      @NonNull TextView estimationTimeText, @NonNull ImageView imgCardTimer,
      @NonNull TextView passwordDetails, @NonNull MaterialButton passwordNotUsedAnymore,
      @NonNull TextView passwordTextView, @NonNull CardView passwordVerifiedErrorLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView pwdIcon, @NonNull ImageView pwdToggle,
      @NonNull TextView title, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvErrorDialogDismiss, @NonNull TextView tvPleaseTryAgain,
      @NonNull TextView verifiedEmailErrorDesc, @NonNull ImageView verifiedEmailErrorIcon,
      @NonNull TextView verifiedEmailErrorTitle) {
    this.rootView = rootView;
    this.btnProgress = btnProgress;
    this.buttonPanel = buttonPanel;
    this.changePwdButton = changePwdButton;
    this.credentialTips = credentialTips;
    this.credentialView = credentialView;
    this.desc = desc;
    this.dotStart = dotStart;
    this.estimationTimeText = estimationTimeText;
    this.imgCardTimer = imgCardTimer;
    this.passwordDetails = passwordDetails;
    this.passwordNotUsedAnymore = passwordNotUsedAnymore;
    this.passwordTextView = passwordTextView;
    this.passwordVerifiedErrorLayout = passwordVerifiedErrorLayout;
    this.progressBar = progressBar;
    this.pwdIcon = pwdIcon;
    this.pwdToggle = pwdToggle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvErrorDialogDismiss = tvErrorDialogDismiss;
    this.tvPleaseTryAgain = tvPleaseTryAgain;
    this.verifiedEmailErrorDesc = verifiedEmailErrorDesc;
    this.verifiedEmailErrorIcon = verifiedEmailErrorIcon;
    this.verifiedEmailErrorTitle = verifiedEmailErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very object bind received, so adding it to a parent or window carries every
    // referenced view along with it.
    return rootView;
  }

  @NonNull
  public static IdentityBreachDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityBreachDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the new root rather than the parent.
    // Attaching is done by the explicit addView below. Passing parent still lets the inflater
    // build the root's layout params from it.
    android.view.View root = inflater.inflate(R.layout.identity_breach_detail_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of identity_breach_detail_fragment or an equivalent tree. It
   * must contain every id below and be castable to the widget RelativeLayout; otherwise a
   * NullPointerException or ClassCastException is thrown.
   */
  @NonNull
  public static IdentityBreachDetailFragmentBinding bind(@NonNull android.view.View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control leaves the labelled
    // block, it still holds the id that was missing.
    int id;
    // Any failed lookup jumps out of this labelled block to the error path after it. The success
    // path returns from inside, so the code after the block runs only when a view is missing.
    // Lookups run in a fixed order, so only the first missing id is reported: if both desc and
    // title are absent, the message names desc.
    missingId: {
      id = R.id.btnProgress;
      ProgressBar btnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnProgress == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.changePwdButton;
      MaterialButton changePwdButton = ViewBindings.findChildViewById(rootView, id);
      if (changePwdButton == null) {
        break missingId;
      }

      id = R.id.credentialTips;
      TextView credentialTips = ViewBindings.findChildViewById(rootView, id);
      if (credentialTips == null) {
        break missingId;
      }

      id = R.id.credentialView;
      RelativeLayout credentialView = ViewBindings.findChildViewById(rootView, id);
      if (credentialView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dotStart;
      View dotStart = ViewBindings.findChildViewById(rootView, id);
      if (dotStart == null) {
        break missingId;
      }

      id = R.id.estimationTimeText;
      TextView estimationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (estimationTimeText == null) {
        break missingId;
      }

      id = R.id.img_card_timer;
      ImageView imgCardTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgCardTimer == null) {
        break missingId;
      }

      id = R.id.passwordDetails;
      TextView passwordDetails = ViewBindings.findChildViewById(rootView, id);
      if (passwordDetails == null) {
        break missingId;
      }

      id = R.id.passwordNotUsedAnymore;
      MaterialButton passwordNotUsedAnymore = ViewBindings.findChildViewById(rootView, id);
      if (passwordNotUsedAnymore == null) {
        break missingId;
      }

      id = R.id.passwordTextView;
      TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.passwordVerifiedErrorLayout;
      CardView passwordVerifiedErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordVerifiedErrorLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pwdIcon;
      ImageView pwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwdIcon == null) {
        break missingId;
      }

      id = R.id.pwdToggle;
      ImageView pwdToggle = ViewBindings.findChildViewById(rootView, id);
      if (pwdToggle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain view because the field stores a binding rather than the view. The
      // nested bind is called only after the null check, so it never receives null.
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvErrorDialogDismiss;
      TextView tvErrorDialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDialogDismiss == null) {
        break missingId;
      }

      id = R.id.tvPleaseTryAgain;
      TextView tvPleaseTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseTryAgain == null) {
        break missingId;
      }

      id = R.id.verifiedEmailErrorDesc;
      TextView verifiedEmailErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (verifiedEmailErrorDesc == null) {
        break missingId;
      }

      id = R.id.verifiedEmailErrorIcon;
      ImageView verifiedEmailErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedEmailErrorIcon == null) {
        break missingId;
      }

      id = R.id.verifiedEmailErrorTitle;
      TextView verifiedEmailErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifiedEmailErrorTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is the widget RelativeLayout. Any other root type fails
      // here with a ClassCastException, even though all children were found.
      return new IdentityBreachDetailFragmentBinding((RelativeLayout) rootView, btnProgress,
          buttonPanel, changePwdButton, credentialTips, credentialView, desc, dotStart,
          estimationTimeText, imgCardTimer, passwordDetails, passwordNotUsedAnymore,
          passwordTextView, passwordVerifiedErrorLayout, progressBar, pwdIcon, pwdToggle, title,
          binding_toolbar, tvErrorDialogDismiss, tvPleaseTryAgain, verifiedEmailErrorDesc,
          verifiedEmailErrorIcon, verifiedEmailErrorTitle);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
