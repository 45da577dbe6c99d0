/*
 * Binds the toast_layout layout, whose CardView root holds a RelativeLayout background and a
 * message text view. bind looks up bgLayout and then toastMessage below the root and throws naming
 * whichever is missing first. The card itself is not looked up but taken from the root.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  /**
   * Same object that getRoot returns, because bind assigns the root to both.
   */
  @NonNull
  public final CardView toastLayout;

  @NonNull
  public final TextView toastMessage;

  private ToastLayoutBinding(@NonNull CardView rootView, @NonNull RelativeLayout bgLayout,
      @NonNull CardView toastLayout, @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.toastLayout = toastLayout;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; attachToParent true
    // adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If bgLayout is missing, the message names bgLayout and toastMessage is never checked.
      id = R.id.bgLayout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root, so the card is taken from
      // the root itself with a cast rather than a lookup; id still holds bgLayout here, which is
      // harmless because it is reassigned before the next possible break.
      CardView toastLayout = (CardView) rootView;

      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as toastLayout.
      return new ToastLayoutBinding((CardView) rootView, bgLayout, toastLayout, toastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
