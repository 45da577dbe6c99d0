/*
 * Gives typed access to the views of the confirm_remove_phone_number_bottom_sheet layout. inflate
 * creates the view tree and hands its root to bind. bind finds seven required children by id,
 * takes the root LinearLayout itself as remPnumberParent, and constructs the binding only when
 * nothing is missing. A missing child stops the lookups at once and raises a NullPointerException
 * that names the child's resource.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.usermanagement.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class ConfirmRemovePhoneNumberBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRemoveIt;

  @NonNull
  public final ImageView ivBottomSheetDivider;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child view: the same object as rootView.
   */
  @NonNull
  public final LinearLayout remPnumberParent;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRemovePhoneNumberDesc;

  @NonNull
  public final TextView tvRemovePhoneNumberTitle;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ConfirmRemovePhoneNumberBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnRemoveIt,
      @NonNull ImageView ivBottomSheetDivider, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout remPnumberParent, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvRemovePhoneNumberDesc, @NonNull TextView tvRemovePhoneNumberTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemoveIt = btnRemoveIt;
    this.ivBottomSheetDivider = ivBottomSheetDivider;
    this.progressBar = progressBar;
    this.remPnumberParent = remPnumberParent;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRemovePhoneNumberDesc = tvRemovePhoneNumberDesc;
    this.tvRemovePhoneNumberTitle = tvRemovePhoneNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmRemovePhoneNumberBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmRemovePhoneNumberBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // lets bind cast and search it. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.confirm_remove_phone_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmRemovePhoneNumberBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so after a break id holds the id that was not found.
    // For example, a layout without btnRemoveIt fails there, and ivBottomSheetDivider is never
    // tried.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRemoveIt;
      MaterialButton btnRemoveIt = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveIt == null) {
        break missingId;
      }

      id = R.id.ivBottomSheetDivider;
      ImageView ivBottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is used as is. If it is not this LinearLayout type, the cast throws
      // ClassCastException instead of the missing-view error.
      LinearLayout remPnumberParent = (LinearLayout) rootView;

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvRemovePhoneNumberDesc;
      TextView tvRemovePhoneNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePhoneNumberDesc == null) {
        break missingId;
      }

      id = R.id.tvRemovePhoneNumberTitle;
      TextView tvRemovePhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePhoneNumberTitle == null) {
        break missingId;
      }

      return new ConfirmRemovePhoneNumberBottomSheetBinding((LinearLayout) rootView, btnCancel,
          btnRemoveIt, ivBottomSheetDivider, progressBar, remPnumberParent, tvPhoneNumber,
          tvRemovePhoneNumberDesc, tvRemovePhoneNumberTitle);
    }
    // Only reached through a break; the resource name lets the message identify the view, not just
    // its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
