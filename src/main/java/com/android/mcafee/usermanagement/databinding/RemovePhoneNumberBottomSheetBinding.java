/*
 * Gives typed access to the remove_phone_number_bottom_sheet layout: its LinearLayout root, two
 * images, an inner LinearLayout and a title. Inflating passes the new tree to bind. bind resolves
 * the four children by id and builds nothing if any is absent, so every public field is non-null
 * once construction succeeds.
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

public final class RemovePhoneNumberBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomSheetDivider;

  @NonNull
  public final ImageView ivRemoveBinRed;

  /**
   * Found by id under the root, unlike the root itself, so it is a distinct view from getRoot.
   */
  @NonNull
  public final LinearLayout llRemovePhoneNumber;

  @NonNull
  public final TextView tvRemoveTitle;

  private RemovePhoneNumberBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottomSheetDivider, @NonNull ImageView ivRemoveBinRed,
      @NonNull LinearLayout llRemovePhoneNumber, @NonNull TextView tvRemoveTitle) {
    this.rootView = rootView;
    this.ivBottomSheetDivider = ivBottomSheetDivider;
    this.ivRemoveBinRed = ivRemoveBinRed;
    this.llRemovePhoneNumber = llRemovePhoneNumber;
    this.tvRemoveTitle = tvRemoveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemovePhoneNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovePhoneNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false, and addView is called by hand afterwards; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.remove_phone_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemovePhoneNumberBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, say, both ivRemoveBinRed and tvRemoveTitle are missing, the break happens at
    // ivRemoveBinRed, so only that id appears in the message.
    missingId: {
      id = R.id.ivBottomSheetDivider;
      ImageView ivBottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.ivRemoveBinRed;
      ImageView ivRemoveBinRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveBinRed == null) {
        break missingId;
      }

      id = R.id.llRemovePhoneNumber;
      LinearLayout llRemovePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRemovePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvRemoveTitle;
      TextView tvRemoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveTitle == null) {
        break missingId;
      }

      return new RemovePhoneNumberBottomSheetBinding((LinearLayout) rootView, ivBottomSheetDivider,
          ivRemoveBinRed, llRemovePhoneNumber, tvRemoveTitle);
    }
    // Only reached via break; getResourceName converts the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
