/*
 * Inflates the toast layout, a CardView holding a background layout and a message TextView, and
 * wraps it in a holder. Both inflate overloads pass the new view to bind. bind finds the
 * background and message by ID and reuses the root as the toastLayout field, so toastLayout and
 * getRoot() are the same CardView.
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
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final CardView toastLayout;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is done manually below. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ToastLayoutBinding(@NonNull CardView rootView, @NonNull RelativeLayout bgLayout,
      @NonNull CardView toastLayout, @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.toastLayout = toastLayout;
    this.toastMessage = toastMessage;
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its ID in id.
    int id;
    missingId: {
      id = R.id.bgLayout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      // toastLayout is the root itself and involves no lookup, so id is not changed here. The
      // error can only name bgLayout or toastMessage, checked in that order.
      CardView toastLayout = (CardView) rootView;

      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // The root is cast to CardView a second time here, matching the toastLayout cast above.
      return new ToastLayoutBinding((CardView) rootView, bgLayout, toastLayout, toastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
