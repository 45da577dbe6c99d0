/*
 * Gives typed access to the change password help screen: a logo, a title, a description,
 * credential tips, a button panel, two buttons and a progress bar. inflate makes the layout root,
 * optionally adds it to a parent, then calls bind. bind checks eight child IDs in order and builds
 * an instance around them and the root RelativeLayout. The instance holds no other state; callers
 * reach the views only through its fields and getRoot.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

/**
 * For change password help screen.
 */
public final class ChangePwdHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton alreadyChangedButton;

  /**
   * A plain android ProgressBar, unlike the other views, which use the app's widget classes.
   */
  @NonNull
  public final ProgressBar btnProgress;

  /**
   * Looked up by ID like the others, so it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout buttonPanel;

  @NonNull
  public final MaterialButton changePwdButton;

  @NonNull
  public final TextView credentialTips;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgChangePwdMoreHelpLogo;

  @NonNull
  public final TextView title;

  private ChangePwdHelpFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton alreadyChangedButton, @NonNull ProgressBar btnProgress,
      @NonNull RelativeLayout buttonPanel, @NonNull MaterialButton changePwdButton,
      @NonNull TextView credentialTips, @NonNull TextView desc,
      @NonNull ImageView imgChangePwdMoreHelpLogo, @NonNull TextView title) {
    this.rootView = rootView;
    this.alreadyChangedButton = alreadyChangedButton;
    this.btnProgress = btnProgress;
    this.buttonPanel = buttonPanel;
    this.changePwdButton = changePwdButton;
    this.credentialTips = credentialTips;
    this.desc = desc;
    this.imgChangePwdMoreHelpLogo = imgChangePwdMoreHelpLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout that bind cast from the inflated view.
    return rootView;
  }

  @NonNull
  public static ChangePwdHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, which bind expects, and a non-null parent
    // still provides layout params. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.change_pwd_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdHelpFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view ends in an exception naming its resource ID.
    int id;
    // The eight lookups stop at the first null. Because id was assigned just before that lookup,
    // the message names that view.
    missingId: {
      id = R.id.alreadyChangedButton;
      MaterialButton alreadyChangedButton = ViewBindings.findChildViewById(rootView, id);
      if (alreadyChangedButton == null) {
        break missingId;
      }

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

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // R.id fields keep the exact resource names from the layout, including this name's mixed
      // case.
      id = R.id.img_change_pwd_more_help_Logo;
      ImageView imgChangePwdMoreHelpLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgChangePwdMoreHelpLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight views exist. Casting the root throws ClassCastException if the
      // layout root is not this widget RelativeLayout.
      return new ChangePwdHelpFragmentBinding((RelativeLayout) rootView, alreadyChangedButton,
          btnProgress, buttonPanel, changePwdButton, credentialTips, desc, imgChangePwdMoreHelpLogo,
          title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
