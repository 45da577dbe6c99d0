/*
 * Holds direct references to the eight views of the trusted_wifi_rename_bottom_sheet layout, with
 * a ConstraintLayout as its root. Every inflate path ends in bind. bind looks up each required
 * view by id under the root and either builds the binding or throws, naming the first missing id.
 * There is no model and no rebinding: callers read and write the views directly through the public
 * fields.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextInputLayout;
import com.zenrivio.safewifi.ui.R;

public final class TrustedWifiRenameBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView nameAlreadyExist;

  @NonNull
  public final TextInputLayout twEmailEdittext;

  @NonNull
  public final TextView twRenameDesc;

  @NonNull
  public final EditText twRenameEditext;

  @NonNull
  public final TextView twRenameTitle;

  private TrustedWifiRenameBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull ImageView cancelImage, @NonNull TextView nameAlreadyExist,
      @NonNull TextInputLayout twEmailEdittext, @NonNull TextView twRenameDesc,
      @NonNull EditText twRenameEditext, @NonNull TextView twRenameTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cancelImage = cancelImage;
    this.nameAlreadyExist = nameAlreadyExist;
    this.twEmailEdittext = twEmailEdittext;
    this.twRenameDesc = twRenameDesc;
    this.twRenameEditext = twRenameEditext;
    this.twRenameTitle = twRenameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrustedWifiRenameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustedWifiRenameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout parameters, then adds
    // the view to the parent only when asked. With attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.trusted_wifi_rename_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustedWifiRenameBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both btnCancel and btn_save
      // were absent, only btnCancel would be reported.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cancel_image;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.name_already_exist;
      TextView nameAlreadyExist = ViewBindings.findChildViewById(rootView, id);
      if (nameAlreadyExist == null) {
        break missingId;
      }

      id = R.id.tw_email_edittext;
      TextInputLayout twEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (twEmailEdittext == null) {
        break missingId;
      }

      id = R.id.tw_rename_desc;
      TextView twRenameDesc = ViewBindings.findChildViewById(rootView, id);
      if (twRenameDesc == null) {
        break missingId;
      }

      id = R.id.tw_rename_editext;
      EditText twRenameEditext = ViewBindings.findChildViewById(rootView, id);
      if (twRenameEditext == null) {
        break missingId;
      }

      id = R.id.tw_rename_title;
      TextView twRenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (twRenameTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root itself must be the widget-package
      // ConstraintLayout, or the cast throws ClassCastException.
      return new TrustedWifiRenameBottomSheetBinding((ConstraintLayout) rootView, btnCancel,
          btnSave, cancelImage, nameAlreadyExist, twEmailEdittext, twRenameDesc, twRenameEditext,
          twRenameTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
