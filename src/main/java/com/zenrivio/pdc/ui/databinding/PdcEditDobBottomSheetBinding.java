/*
 * Wraps the inflated date-of-birth sheet layout and exposes its views as typed final fields.
 * Callers either use an inflate overload, which funnels into bind, or call bind on a view they
 * already hold. bind looks up twelve children by id, reuses the root itself as parentView, and
 * passes everything to the private constructor, so each field is set once and never reassigned. If
 * any lookup fails, bind returns no binding and instead throws a NullPointerException naming the
 * missing resource.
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

/**
 * Instances come only from bind, so holding one means every required view was found in the same
 * inflated tree.
 */
public final class PdcEditDobBottomSheetBinding implements ViewBinding {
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
  public final TextInputLayout dobTIL;

  @NonNull
  public final EditText etDOB;

  /**
   * Refers to the same object that getRoot returns, because bind passes the root view for this
   * field instead of looking up a child.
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
  public final TextView tvDob;

  /**
   * Private so that the null checks in bind can't be skipped; it only stores the references it is
   * given.
   */
  private PdcEditDobBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addItemBtnParent, @NonNull TextView addItemDesc,
      @NonNull LinearLayout addItemParent, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnNext, @NonNull TextInputLayout dobTIL, @NonNull EditText etDOB,
      @NonNull LinearLayout parentView, @NonNull TextView pdcAddFieldTitle,
      @NonNull ImageView pdcHorizontalView, @NonNull TextView pdcItemError,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDob) {
    this.rootView = rootView;
    this.addItemBtnParent = addItemBtnParent;
    this.addItemDesc = addItemDesc;
    this.addItemParent = addItemParent;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.dobTIL = dobTIL;
    this.etDOB = etDOB;
    this.parentView = parentView;
    this.pdcAddFieldTitle = pdcAddFieldTitle;
    this.pdcHorizontalView = pdcHorizontalView;
    this.pdcItemError = pdcItemError;
    this.progressBar = progressBar;
    this.tvDob = tvDob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcEditDobBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to be resolved against,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcEditDobBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. Attaching is done by
    // the explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pdc_edit_dob_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcEditDobBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, leaving id set to
    // the missing view's id. The return inside the block runs only when all lookups succeed.
    missingId: {
      id = R.id.add_item_btn_parent;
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

      id = R.id.dobTIL;
      TextInputLayout dobTIL = ViewBindings.findChildViewById(rootView, id);
      if (dobTIL == null) {
        break missingId;
      }

      id = R.id.etDOB;
      EditText etDOB = ViewBindings.findChildViewById(rootView, id);
      if (etDOB == null) {
        break missingId;
      }

      // The root itself serves as parentView, so no lookup happens here. The cast fails with
      // ClassCastException if the layout's root is not this LinearLayout type.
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

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      return new PdcEditDobBottomSheetBinding((LinearLayout) rootView, addItemBtnParent,
          addItemDesc, addItemParent, btnCancel, btnNext, dobTIL, etDOB, parentView,
          pdcAddFieldTitle, pdcHorizontalView, pdcItemError, progressBar, tvDob);
    }
    // Turns the numeric id into its resource name for the message. For example, if etDOB is absent
    // while the six views before it were found, id was last set to R.id.etDOB, so the exception
    // names that entry. Lookups stop at the first missing view, so only one view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
