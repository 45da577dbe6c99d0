/*
 * Gives typed access to the views of the add_phone_number_bottom_sheet layout. inflate builds the
 * view tree and passes its root to bind. bind looks up twelve required children by id and builds
 * the binding only once all of them are found. The first id that is absent ends the lookups with a
 * NullPointerException naming that id's resource. The root LinearLayout is held twice, as rootView
 * for getRoot and as parentView.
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
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;
import com.hbb20.CountryCodePicker;

public final class AddPhoneNumberBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout llCcp;

  @NonNull
  public final RelativeLayout llNumberPicker;

  @NonNull
  public final TextView maAddPnumberTitle;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText tietPhoneNumber;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextView tvAddPhoneNumberDescription;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final ImageView vpnHorizontalView;

  /**
   * Private, so every instance comes from bind and every field here is non-null.
   */
  private AddPhoneNumberBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnNext,
      @NonNull CountryCodePicker ccp, @NonNull LinearLayout llCcp,
      @NonNull RelativeLayout llNumberPicker, @NonNull TextView maAddPnumberTitle,
      @NonNull LinearLayout parentView, @NonNull ProgressBar progressBar,
      @NonNull EditText tietPhoneNumber, @NonNull TextInputLayout tilPhoneNumber,
      @NonNull TextView tvAddPhoneNumberDescription, @NonNull TextView tvTermsConditions,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.ccp = ccp;
    this.llCcp = llCcp;
    this.llNumberPicker = llNumberPicker;
    this.maAddPnumberTitle = maAddPnumberTitle;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.tietPhoneNumber = tietPhoneNumber;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvAddPhoneNumberDescription = tvAddPhoneNumberDescription;
    this.tvTermsConditions = tvTermsConditions;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhoneNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPhoneNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs,
    // while parent can still supply layout params. Attaching is then done by addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_phone_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhoneNumberBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and findChildViewById searches below rootView. If btnNext is
    // absent, for example, id is left as R.id.btnNext for the message after the block, and ccp and
    // the later views are never searched.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.llCcp;
      LinearLayout llCcp = ViewBindings.findChildViewById(rootView, id);
      if (llCcp == null) {
        break missingId;
      }

      id = R.id.llNumberPicker;
      RelativeLayout llNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (llNumberPicker == null) {
        break missingId;
      }

      id = R.id.ma_add_pnumber_title;
      TextView maAddPnumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (maAddPnumberTitle == null) {
        break missingId;
      }

      // The root itself becomes parentView. The cast throws ClassCastException, not the
      // missing-view error, if the layout's root is not this LinearLayout type.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tietPhoneNumber;
      EditText tietPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvAddPhoneNumberDescription;
      TextView tvAddPhoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; rootView is cast again for the root
      // field.
      return new AddPhoneNumberBottomSheetBinding((LinearLayout) rootView, btnCancel, btnNext, ccp,
          llCcp, llNumberPicker, maAddPnumberTitle, parentView, progressBar, tietPhoneNumber,
          tilPhoneNumber, tvAddPhoneNumberDescription, tvTermsConditions, vpnHorizontalView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view, for instance ending in id/btnNext, rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
