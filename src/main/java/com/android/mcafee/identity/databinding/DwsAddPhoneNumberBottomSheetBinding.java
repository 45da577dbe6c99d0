/*
 * Binds the dws_add_phone_number_bottom_sheet layout and holds typed references to sixteen child
 * views found by id, plus the root, which also serves as parentView. Both inflate overloads hand
 * the inflated tree to bind. bind checks each id in the same order as the fields, casts the root
 * between the tenth and eleventh lookups, and calls the private constructor only after all sixteen
 * are found. Any absent child ends the method with a NullPointerException carrying that view's
 * resource name, so a caller gets either a fully populated binding or none.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;
import com.hbb20.CountryCodePicker;

public final class DwsAddPhoneNumberBottomSheetBinding implements ViewBinding {
  /**
   * This field is private and final and is exposed only through getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPhNumberTitle;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The field is typed as the com.hbb20 CountryCodePicker, so the layout must declare that class
   * under id ccp or the cast in the lookup fails.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox checkOlder;

  @NonNull
  public final EditText description;

  @NonNull
  public final ImageView horizontalView;

  @NonNull
  public final LinearLayout llCcp;

  @NonNull
  public final RelativeLayout llNumberPicker;

  @NonNull
  public final TextView olderMessage;

  /**
   * This is the same object as rootView, because bind assigns it from the root instead of
   * searching.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText tietPhoneNumber;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextView tvAddPhoneNumberDescription;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * The constructor takes views that are already resolved and performs no checks of its own. That
   * is why only bind creates instances, and the inflate overloads go through bind.
   */
  private DwsAddPhoneNumberBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPhNumberTitle, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnNext, @NonNull CountryCodePicker ccp,
      @NonNull CheckBox checkOlder, @NonNull EditText description,
      @NonNull ImageView horizontalView, @NonNull LinearLayout llCcp,
      @NonNull RelativeLayout llNumberPicker, @NonNull TextView olderMessage,
      @NonNull LinearLayout parentView, @NonNull ProgressBar progressBar,
      @NonNull EditText tietPhoneNumber, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull TextView tvAddPhoneNumberDescription,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.addPhNumberTitle = addPhNumberTitle;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.ccp = ccp;
    this.checkOlder = checkOlder;
    this.description = description;
    this.horizontalView = horizontalView;
    this.llCcp = llCcp;
    this.llNumberPicker = llNumberPicker;
    this.olderMessage = olderMessage;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.tietPhoneNumber = tietPhoneNumber;
    this.tilDescription = tilDescription;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvAddPhoneNumberDescription = tvAddPhoneNumberDescription;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is a shortcut for inflating with no parent and no attaching, so the caller must place
   * getRoot() in a container itself.
   */
  @NonNull
  public static DwsAddPhoneNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwsAddPhoneNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, so bind sees the fresh tree
    // first. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dws_add_phone_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwsAddPhoneNumberBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step overwrites id before searching, so the failing id is still available after the
      // break. With sixteen lookups, reordering these blocks changes which view is reported when
      // several are missing.
      id = R.id.add_ph_number_title;
      TextView addPhNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPhNumberTitle == null) {
        break missingId;
      }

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
      // A child found under this id but of another class raises ClassCastException here, not the
      // missing-view error.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.check_older;
      CheckBox checkOlder = ViewBindings.findChildViewById(rootView, id);
      if (checkOlder == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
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

      id = R.id.older_message;
      TextView olderMessage = ViewBindings.findChildViewById(rootView, id);
      if (olderMessage == null) {
        break missingId;
      }

      // The cast is placed after older_message. If the root is not a LinearLayout, the ten earlier
      // lookups still run, and any missing one among them is reported first.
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

      id = R.id.til_description;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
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

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type, so swapping two TextView arguments would still compile.
      return new DwsAddPhoneNumberBottomSheetBinding((LinearLayout) rootView, addPhNumberTitle,
          btnCancel, btnNext, ccp, checkOlder, description, horizontalView, llCcp, llNumberPicker,
          olderMessage, parentView, progressBar, tietPhoneNumber, tilDescription, tilPhoneNumber,
          tvAddPhoneNumberDescription, tvTermsConditions);
    }
    // For example, a layout without tvTermsConditions passes fifteen checks and breaks at the
    // last, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
