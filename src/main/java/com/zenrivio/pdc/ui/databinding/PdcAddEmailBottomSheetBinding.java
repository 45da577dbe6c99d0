/*
 * Inflates the pdc_add_email_bottom_sheet layout and exposes typed references to its views, among
 * them an email EditText with its TextInputLayout, next and cancel buttons, a progress bar and an
 * error text. inflate builds the tree and passes its root to bind, and bind can also be called on
 * a tree that is already inflated. bind looks up twelve views by id in a fixed order and throws a
 * NullPointerException naming the first one missing, so any binding it returns has every field
 * set. The root LinearLayout is stored twice, as rootView and as parentView.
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

public final class PdcAddEmailBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as parentView.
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
  public final TextInputLayout emailTTL;

  @NonNull
  public final EditText etEmail;

  /**
   * Set from the root view itself rather than by an id lookup, because findChildViewById searches
   * only beneath the root; it is the same object as rootView.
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
  public final TextView tvEmail;

  private PdcAddEmailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addItemBtnParent, @NonNull TextView addItemDesc,
      @NonNull LinearLayout addItemParent, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnNext, @NonNull TextInputLayout emailTTL, @NonNull EditText etEmail,
      @NonNull LinearLayout parentView, @NonNull TextView pdcAddFieldTitle,
      @NonNull ImageView pdcHorizontalView, @NonNull TextView pdcItemError,
      @NonNull ProgressBar progressBar, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.addItemBtnParent = addItemBtnParent;
    this.addItemDesc = addItemDesc;
    this.addItemParent = addItemParent;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.emailTTL = emailTTL;
    this.etEmail = etEmail;
    this.parentView = parentView;
    this.pdcAddFieldTitle = pdcAddFieldTitle;
    this.pdcHorizontalView = pdcHorizontalView;
    this.pdcItemError = pdcItemError;
    this.progressBar = progressBar;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcAddEmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcAddEmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachment is always false here. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.pdc_add_email_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcAddEmailBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups stop at the first null, so only the first missing view in this order is reported.
    // For example, if btnCancel is present but btnNext is absent, the message names btnNext even
    // when later views are also missing.
    missingId: {
      id = R.id.add_item_btn_parent;
      // The generic result is cast to the local's declared type, so a view of a different class at
      // this id throws ClassCastException rather than being treated as missing.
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

      id = R.id.emailTTL;
      TextInputLayout emailTTL = ViewBindings.findChildViewById(rootView, id);
      if (emailTTL == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The cast runs partway through the lookups. A root that is not this LinearLayout type
      // throws ClassCastException here, even if a later lookup would also have failed.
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
      // ProgressBar is the platform type, unlike most widgets here, which use the project's own
      // widget classes; the view with this id must be a ProgressBar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parentView.
      return new PdcAddEmailBottomSheetBinding((LinearLayout) rootView, addItemBtnParent,
          addItemDesc, addItemParent, btnCancel, btnNext, emailTTL, etEmail, parentView,
          pdcAddFieldTitle, pdcHorizontalView, pdcItemError, progressBar, tvEmail);
    }
    // Runs only after a break, when id still holds the failed lookup's id, and getResourceName
    // turns that number into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
