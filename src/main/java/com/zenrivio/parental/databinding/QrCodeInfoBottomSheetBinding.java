/*
 * Holds typed references to a bottom-sheet layout: three step buttons, a confirm button, an image
 * and four text views. Both inflate overloads inflate the layout and finish in bind, which also
 * accepts a root inflated elsewhere. bind checks each view in a fixed order. It either returns a
 * fully populated instance or throws naming the first missing id, so callers never see a null
 * field.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class QrCodeInfoBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a different top-level type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStep1;

  @NonNull
  public final MaterialButton btnStep2;

  @NonNull
  public final MaterialButton btnStep3;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final ImageView horizontalView;

  @NonNull
  public final TextView qrCodeBottomSheetDesc1;

  @NonNull
  public final TextView qrCodeBottomSheetDesc2;

  @NonNull
  public final TextView qrCodeBottomSheetDesc3;

  @NonNull
  public final TextView qrCodeBottomSheetTitle;

  /**
   * Private, so every instance comes from bind after all nine views were found.
   */
  private QrCodeInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStep1, @NonNull MaterialButton btnStep2,
      @NonNull MaterialButton btnStep3, @NonNull MaterialButton gotItBtn,
      @NonNull ImageView horizontalView, @NonNull TextView qrCodeBottomSheetDesc1,
      @NonNull TextView qrCodeBottomSheetDesc2, @NonNull TextView qrCodeBottomSheetDesc3,
      @NonNull TextView qrCodeBottomSheetTitle) {
    this.rootView = rootView;
    this.btnStep1 = btnStep1;
    this.btnStep2 = btnStep2;
    this.btnStep3 = btnStep3;
    this.gotItBtn = gotItBtn;
    this.horizontalView = horizontalView;
    this.qrCodeBottomSheetDesc1 = qrCodeBottomSheetDesc1;
    this.qrCodeBottomSheetDesc2 = qrCodeBottomSheetDesc2;
    this.qrCodeBottomSheetDesc3 = qrCodeBottomSheetDesc3;
    this.qrCodeBottomSheetTitle = qrCodeBottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets layout params be resolved against parent while attachment stays
    // under this method's control.
    View root = inflater.inflate(R.layout.qr_code_info_bottom_sheet, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeInfoBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and lands on the error code after this
    // block.
    missingId: {
      id = R.id.btn_step1;
      // The lookup covers views under rootView. On a null result id keeps this view's id, which
      // the error path reports.
      MaterialButton btnStep1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep1 == null) {
        break missingId;
      }

      id = R.id.btn_step2;
      MaterialButton btnStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep2 == null) {
        break missingId;
      }

      id = R.id.btn_step3;
      MaterialButton btnStep3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep3 == null) {
        break missingId;
      }

      id = R.id.got_it_btn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.qr_code_bottom_sheet_desc1;
      TextView qrCodeBottomSheetDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBottomSheetDesc1 == null) {
        break missingId;
      }

      id = R.id.qr_code_bottom_sheet_desc2;
      TextView qrCodeBottomSheetDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBottomSheetDesc2 == null) {
        break missingId;
      }

      id = R.id.qr_code_bottom_sheet_desc3;
      TextView qrCodeBottomSheetDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBottomSheetDesc3 == null) {
        break missingId;
      }

      id = R.id.qr_code_bottom_sheet_title;
      TextView qrCodeBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBottomSheetTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passed, so a missing child is reported
      // before a wrong root type.
      return new QrCodeInfoBottomSheetBinding((LinearLayout) rootView, btnStep1, btnStep2, btnStep3,
          gotItBtn, horizontalView, qrCodeBottomSheetDesc1, qrCodeBottomSheetDesc2,
          qrCodeBottomSheetDesc3, qrCodeBottomSheetTitle);
    }
    // If btn_step1 through horizontalView are found but qr_code_bottom_sheet_desc1 is missing, id
    // still equals R.id.qr_code_bottom_sheet_desc1, and its resource name is used.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message identifies the view
    // without the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
