/*
 * Binds the dws_add_ph_number_success_layout layout and gives typed access to two TextView fields,
 * two MaterialButton fields, an ImageView and the root. Both inflate overloads pass the inflated
 * root to bind. bind looks up five children by id, reuses the root as parentView, and builds the
 * binding only when every lookup succeeds. Otherwise it throws, naming the first missing id.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class DwsAddPhNumberSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addUrPhNumberTitle;

  @NonNull
  public final MaterialButton btnAddAnotherNumber;

  @NonNull
  public final MaterialButton btnCheckForBreach;

  @NonNull
  public final ImageView horizontalView;

  /**
   * This refers to the root itself, so parentView and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView tvAddPhoneNumberDescription;

  private DwsAddPhNumberSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addUrPhNumberTitle, @NonNull MaterialButton btnAddAnotherNumber,
      @NonNull MaterialButton btnCheckForBreach, @NonNull ImageView horizontalView,
      @NonNull LinearLayout parentView, @NonNull TextView tvAddPhoneNumberDescription) {
    this.rootView = rootView;
    this.addUrPhNumberTitle = addUrPhNumberTitle;
    this.btnAddAnotherNumber = btnAddAnotherNumber;
    this.btnCheckForBreach = btnCheckForBreach;
    this.horizontalView = horizontalView;
    this.parentView = parentView;
    this.tvAddPhoneNumberDescription = tvAddPhoneNumberDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DwsAddPhNumberSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwsAddPhNumberSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the inflater give the root layout params from
    // parent before bind runs. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dws_add_ph_number_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwsAddPhNumberSuccessLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_ur_ph_number_title;
      // findChildViewById returns a generic type. A view with this id but of another class
      // therefore fails at this assignment with ClassCastException rather than reaching the break.
      TextView addUrPhNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (addUrPhNumberTitle == null) {
        break missingId;
      }

      id = R.id.btnAddAnotherNumber;
      MaterialButton btnAddAnotherNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAnotherNumber == null) {
        break missingId;
      }

      id = R.id.btnCheckForBreach;
      MaterialButton btnCheckForBreach = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckForBreach == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // The root is cast partway through the sequence. A wrong root type surfaces after the first
      // four lookups succeed but before tvAddPhoneNumberDescription is checked.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.tvAddPhoneNumberDescription;
      TextView tvAddPhoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoneNumberDescription == null) {
        break missingId;
      }

      return new DwsAddPhNumberSuccessLayoutBinding((LinearLayout) rootView, addUrPhNumberTitle,
          btnAddAnotherNumber, btnCheckForBreach, horizontalView, parentView,
          tvAddPhoneNumberDescription);
    }
    // This is reached only through a break, and id then holds the failing lookup, for example
    // R.id.btnCheckForBreach when that button is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
