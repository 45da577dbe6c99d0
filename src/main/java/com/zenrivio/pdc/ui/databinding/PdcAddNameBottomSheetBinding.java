/*
 * Holds a direct reference to each view of the add-name bottom sheet, so callers can reach the
 * first, middle and last name inputs, buttons, error text and progress bar without searching
 * again. An instance comes only from inflate or bind. inflate builds the tree from
 * R.layout.pdc_add_name_bottom_sheet and passes its root to bind. bind looks up every required
 * child by id and hands them all to the private constructor. Each instance wraps one inflated
 * tree, and all its fields are final, so it never changes after creation.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

public final class PdcAddNameBottomSheetBinding implements ViewBinding {
  /**
   * The top of the bound tree, and the same object that bind stores in parentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addItemBtnParent;

  @NonNull
  public final TextView addItemDesc;

  @NonNull
  public final LinearLayout addItemParent;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final TextInputLayout firstNameTTL;

  @NonNull
  public final TextInputLayout lastNameTTL;

  @NonNull
  public final TextInputLayout middleNameTTL;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it holds the same object
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView pdcAddFieldTitle;

  @NonNull
  public final ImageView pdcHorizontalView;

  @NonNull
  public final TextView pdcItemError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textCountry;

  /**
   * Private so that every instance comes through bind, which has already rejected any lookup that
   * returned null.
   */
  private PdcAddNameBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addItemBtnParent, @NonNull TextView addItemDesc,
      @NonNull LinearLayout addItemParent, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnNext, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMiddleName, @NonNull TextInputLayout firstNameTTL,
      @NonNull TextInputLayout lastNameTTL, @NonNull TextInputLayout middleNameTTL,
      @NonNull LinearLayout parentView, @NonNull TextView pdcAddFieldTitle,
      @NonNull ImageView pdcHorizontalView, @NonNull TextView pdcItemError,
      @NonNull ProgressBar progressBar, @NonNull TextView textCountry) {
    this.rootView = rootView;
    this.addItemBtnParent = addItemBtnParent;
    this.addItemDesc = addItemDesc;
    this.addItemParent = addItemParent;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.firstNameTTL = firstNameTTL;
    this.lastNameTTL = lastNameTTL;
    this.middleNameTTL = middleNameTTL;
    this.parentView = parentView;
    this.pdcAddFieldTitle = pdcAddFieldTitle;
    this.pdcHorizontalView = pdcHorizontalView;
    this.pdcItemError = pdcItemError;
    this.progressBar = progressBar;
    this.textCountry = textCountry;
  }

  /**
   * Returns the specific LinearLayout type rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcAddNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcAddNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the call returns the layout's own root rather than the parent;
    // the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.pdc_add_name_bottom_sheet, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcAddNameBottomSheetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds the id of the view that
    // was missing.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // below; lookups run in order and stop at the first missing view, so only that one is
    // reported.
    missingId: {
      id = R.id.add_item_btn_parent;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and returns null when no view has the id.
      RelativeLayout addItemBtnParent = ViewBindings.findChildViewById(rootView, id);
      if (addItemBtnParent == null) {
        break missingId;
      }

      id = R.id.add_item_desc;
      TextView addItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (addItemDesc == null) {
        break missingId;
      }

      id = R.id.add_item_parent;
      LinearLayout addItemParent = ViewBindings.findChildViewById(rootView, id);
      if (addItemParent == null) {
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

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      EditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.firstNameTTL;
      TextInputLayout firstNameTTL = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTTL == null) {
        break missingId;
      }

      id = R.id.lastNameTTL;
      TextInputLayout lastNameTTL = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTTL == null) {
        break missingId;
      }

      id = R.id.middleNameTTL;
      TextInputLayout middleNameTTL = ViewBindings.findChildViewById(rootView, id);
      if (middleNameTTL == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById never returns the root;
      // the cast throws ClassCastException if the layout's top view is not this LinearLayout type.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.pdc_addField_title;
      TextView pdcAddFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcAddFieldTitle == null) {
        break missingId;
      }

      id = R.id.pdc_horizontal_view;
      ImageView pdcHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (pdcHorizontalView == null) {
        break missingId;
      }

      id = R.id.pdcItemError;
      TextView pdcItemError = ViewBindings.findChildViewById(rootView, id);
      if (pdcItemError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new PdcAddNameBottomSheetBinding((LinearLayout) rootView, addItemBtnParent,
          addItemDesc, addItemParent, btnCancel, btnNext, etFirstName, etLastName, etMiddleName,
          firstNameTTL, lastNameTTL, middleNameTTL, parentView, pdcAddFieldTitle, pdcHorizontalView,
          pdcItemError, progressBar, textCountry);
    }
    // getResourceName returns the full package:type/entry name, so a missing btnNext is reported
    // with a name ending in :id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
