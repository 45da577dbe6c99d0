/*
 * Binds the popup_error_banner_layout layout: a card root with a title, a description, an icon and
 * two buttons. inflate creates the tree and passes its root to bind, which resolves the children
 * in order and returns them as final fields. The root is exposed both through getRoot and as
 * errorLayoutContainer. A missing child stops binding with an exception naming its id.
 */
package com.android.mcafee.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class PopupErrorBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself, the same object getRoot returns.
   */
  @NonNull
  public final CardView errorLayoutContainer;

  @NonNull
  public final TextView popupDesc;

  @NonNull
  public final MaterialButton popupDismiss;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final MaterialButton popupTryAgain;

  private PopupErrorBannerLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView errorLayoutContainer, @NonNull TextView popupDesc,
      @NonNull MaterialButton popupDismiss, @NonNull ImageView popupIcon,
      @NonNull TextView popupTitle, @NonNull MaterialButton popupTryAgain) {
    this.rootView = rootView;
    this.errorLayoutContainer = errorLayoutContainer;
    this.popupDesc = popupDesc;
    this.popupDismiss = popupDismiss;
    this.popupIcon = popupIcon;
    this.popupTitle = popupTitle;
    this.popupTryAgain = popupTryAgain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupErrorBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupErrorBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_error_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupErrorBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Runs before id is first assigned, which compiles because no break can come before the
      // first lookup. A root of another type throws ClassCastException here rather than the
      // NullPointerException below.
      CardView errorLayoutContainer = (CardView) rootView;

      // The search order is popupDesc, popupDismiss, popupIcon, popupTitle, popupTryAgain. If
      // popupIcon and popupTitle were both absent, only popupIcon would be reported.
      id = R.id.popupDesc;
      TextView popupDesc = ViewBindings.findChildViewById(rootView, id);
      if (popupDesc == null) {
        break missingId;
      }

      id = R.id.popupDismiss;
      MaterialButton popupDismiss = ViewBindings.findChildViewById(rootView, id);
      if (popupDismiss == null) {
        break missingId;
      }

      id = R.id.popupIcon;
      ImageView popupIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupIcon == null) {
        break missingId;
      }

      id = R.id.popupTitle;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.popupTryAgain;
      MaterialButton popupTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (popupTryAgain == null) {
        break missingId;
      }

      return new PopupErrorBannerLayoutBinding((CardView) rootView, errorLayoutContainer, popupDesc,
          popupDismiss, popupIcon, popupTitle, popupTryAgain);
    }
    // Converts the numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
