/*
 * Wraps the phone_number_added_success_bottom_sheet layout and holds typed references to its
 * LinearLayout root and four child views. Either inflate overload creates the view tree and hands
 * it to bind. Callers may also call bind directly on a tree they inflated themselves. bind looks
 * each child up by id and throws before constructing anything if one is absent, so a built object
 * has every field set.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.usermanagement.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class PhoneNumberAddedSuccessBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSmsSuccess;

  /**
   * Not a separate child view: bind fills it with the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvSmsDescription;

  @NonNull
  public final TextView tvSmsTitle;

  @NonNull
  public final ImageView vpnHorizontalView;

  private PhoneNumberAddedSuccessBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSmsSuccess, @NonNull LinearLayout parentView,
      @NonNull TextView tvSmsDescription, @NonNull TextView tvSmsTitle,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.ivSmsSuccess = ivSmsSuccess;
    this.parentView = parentView;
    this.tvSmsDescription = tvSmsDescription;
    this.tvSmsTitle = tvSmsTitle;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberAddedSuccessBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberAddedSuccessBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is done by
    // hand below. attachToParent set to true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.phone_number_added_success_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberAddedSuccessBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view in this order.
    missingId: {
      id = R.id.ivSmsSuccess;
      ImageView ivSmsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsSuccess == null) {
        break missingId;
      }

      // Needs no lookup or null check, but throws ClassCastException if the inflated root is not
      // this LinearLayout type.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.tvSmsDescription;
      TextView tvSmsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDescription == null) {
        break missingId;
      }

      id = R.id.tvSmsTitle;
      TextView tvSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      return new PhoneNumberAddedSuccessBottomSheetBinding((LinearLayout) rootView, ivSmsSuccess,
          parentView, tvSmsDescription, tvSmsTitle, vpnHorizontalView);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
