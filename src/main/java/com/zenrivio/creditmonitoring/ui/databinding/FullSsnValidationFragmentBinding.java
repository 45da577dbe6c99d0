/*
 * Holds typed references to the views of the full_ssn_validation_fragment layout: its input fields
 * and their TextInputLayout wrappers, buttons, text views, loading panel, and two included layouts
 * exposed as nested bindings. Inflation passes through bind, which checks each required view in
 * turn and wraps the two included roots in their own binding classes. If a view is missing, bind
 * throws, naming the first missing ID. The root view is exposed twice, through getRoot and as
 * parentView.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FullSsnValidationFragmentBinding implements ViewBinding {
  /**
   * Typed as the ConstraintLayout imported at the top of this file, not the androidx class.
   * getRoot and parentView return this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final EditText etConfirmSsn;

  @NonNull
  public final TextInputLayout etConfirmSsnTIL;

  @NonNull
  public final EditText etSsn;

  @NonNull
  public final TextInputLayout etSsnTIL;

  /**
   * A binding over an included layout rather than a view. Callers reach the included layout's
   * views through this object's fields.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final LinearLayout loadingBg;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found by a lookup.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final LinearLayout scureContentPanel;

  @NonNull
  public final ImageView secureImage;

  @NonNull
  public final TextView secureMessage;

  /**
   * Spelled out in full because the simple name ConstraintLayout in this file already means the
   * imported widget type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ssnLayout;

  @NonNull
  public final TextView ssnTitle;

  /**
   * Also a nested binding over an included layout, so callers use its fields rather than a plain
   * View.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView txtConfirmSSN;

  @NonNull
  public final TextView txtSSN;

  @NonNull
  public final TextView whyWeNeedInfo;

  private FullSsnValidationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton continueBtn,
      @NonNull EditText etConfirmSsn, @NonNull TextInputLayout etConfirmSsnTIL,
      @NonNull EditText etSsn, @NonNull TextInputLayout etSsnTIL,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull LinearLayout loadingBg,
      @NonNull ConstraintLayout parentView, @NonNull LinearLayout scureContentPanel,
      @NonNull ImageView secureImage, @NonNull TextView secureMessage,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout ssnLayout,
      @NonNull TextView ssnTitle, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView txtConfirmSSN, @NonNull TextView txtSSN, @NonNull TextView whyWeNeedInfo) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueBtn = continueBtn;
    this.etConfirmSsn = etConfirmSsn;
    this.etConfirmSsnTIL = etConfirmSsnTIL;
    this.etSsn = etSsn;
    this.etSsnTIL = etSsnTIL;
    this.imgLoadPage = imgLoadPage;
    this.loadingBg = loadingBg;
    this.parentView = parentView;
    this.scureContentPanel = scureContentPanel;
    this.secureImage = secureImage;
    this.secureMessage = secureMessage;
    this.ssnLayout = ssnLayout;
    this.ssnTitle = ssnTitle;
    this.toolbar = toolbar;
    this.txtConfirmSSN = txtConfirmSSN;
    this.txtSSN = txtSSN;
    this.whyWeNeedInfo = whyWeNeedInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullSsnValidationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullSsnValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.full_ssn_validation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullSsnValidationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being sought. Any break therefore leaves the failing
    // ID in id for the message built after the block.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.et_confirm_ssn;
      EditText etConfirmSsn = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmSsn == null) {
        break missingId;
      }

      id = R.id.et_confirm_ssnTIL;
      TextInputLayout etConfirmSsnTIL = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmSsnTIL == null) {
        break missingId;
      }

      id = R.id.et_ssn;
      EditText etSsn = ViewBindings.findChildViewById(rootView, id);
      if (etSsn == null) {
        break missingId;
      }

      id = R.id.et_ssnTIL;
      TextInputLayout etSsnTIL = ViewBindings.findChildViewById(rootView, id);
      if (etSsnTIL == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      // Found as a plain View, then handed to the nested binding's bind, which builds the typed
      // holder for the included layout.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.loadingBg;
      LinearLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      // The root needs no lookup or missing check because it is the view passed in. parentView and
      // rootView therefore end up as the same object.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.scureContentPanel;
      LinearLayout scureContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (scureContentPanel == null) {
        break missingId;
      }

      id = R.id.secure_image;
      ImageView secureImage = ViewBindings.findChildViewById(rootView, id);
      if (secureImage == null) {
        break missingId;
      }

      id = R.id.secure_message;
      TextView secureMessage = ViewBindings.findChildViewById(rootView, id);
      if (secureMessage == null) {
        break missingId;
      }

      id = R.id.ssn_layout;
      androidx.constraintlayout.widget.ConstraintLayout ssnLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (ssnLayout == null) {
        break missingId;
      }

      id = R.id.ssn_title;
      TextView ssnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssnTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as imgLoadPage: the included toolbar root is wrapped so its children get
      // typed fields.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.txt_ConfirmSSN;
      TextView txtConfirmSSN = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmSSN == null) {
        break missingId;
      }

      id = R.id.txt_SSN;
      TextView txtSSN = ViewBindings.findChildViewById(rootView, id);
      if (txtSSN == null) {
        break missingId;
      }

      id = R.id.why_we_need_info;
      TextView whyWeNeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (whyWeNeedInfo == null) {
        break missingId;
      }

      // Reaching here means all seventeen lookups succeeded, so every field is non-null. The two
      // included layouts are passed as their binding objects, not as views.
      return new FullSsnValidationFragmentBinding((ConstraintLayout) rootView, cancelButton,
          continueBtn, etConfirmSsn, etConfirmSsnTIL, etSsn, etSsnTIL, binding_imgLoadPage,
          loadingBg, parentView, scureContentPanel, secureImage, secureMessage, ssnLayout, ssnTitle,
          binding_toolbar, txtConfirmSSN, txtSSN, whyWeNeedInfo);
    }
    // For example, if et_ssnTIL is absent, the first five lookups pass and id is left at
    // R.id.et_ssnTIL. The message then ends with that ID's full resource name, and the remaining
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
