/*
 * Binds the pps_custom_toast_view layout, a card holding a layout and a message text. inflate
 * builds the tree and bind picks out the two children, so callers reach the message view through
 * toastMessage without their own lookups. A missing child stops binding with an exception naming
 * it.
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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class PpsCustomToastViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView toastMessage;

  private PpsCustomToastViewBinding(@NonNull CardView rootView, @NonNull LinearLayout toastLayout,
      @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PpsCustomToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpsCustomToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. attachToParent controls the explicit addView,
    // and a null parent with true throws there.
    View root = inflater.inflate(R.layout.pps_custom_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpsCustomToastViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // toastLayout is searched first, so if both children were absent the message would name
      // toastLayout.
      id = R.id.toastLayout;
      LinearLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // The root must be this CardView type for the cast to succeed.
      return new PpsCustomToastViewBinding((CardView) rootView, toastLayout, toastMessage);
    }
    // getResourceName turns the id into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
