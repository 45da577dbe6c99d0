/*
 * Gives typed access to the views of the trusted_wifi_item_action_bottom_sheet layout. inflate
 * builds the tree and bind resolves six child views by id. bind uses the root itself as parentView
 * and builds the holder only when none of the six is missing. A missing view stops bind with a
 * NullPointerException naming its id.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

/**
 * Built only through bind, via the private constructor, so every field holds a found view.
 */
public final class TrustedWifiItemActionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView twDeleteIcon;

  @NonNull
  public final TextView twDeleteTextview;

  /**
   * Typed as this LinearLayout class, so bind fails if the view found under tw_edit_ll is of
   * another class.
   */
  @NonNull
  public final LinearLayout twEditLl;

  @NonNull
  public final TextView twEditTextview;

  @NonNull
  public final ImageView wifiCancelImage;

  private TrustedWifiItemActionBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editIcon, @NonNull RelativeLayout parentView,
      @NonNull ImageView twDeleteIcon, @NonNull TextView twDeleteTextview,
      @NonNull LinearLayout twEditLl, @NonNull TextView twEditTextview,
      @NonNull ImageView wifiCancelImage) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.parentView = parentView;
    this.twDeleteIcon = twDeleteIcon;
    this.twDeleteTextview = twDeleteTextview;
    this.twEditLl = twEditLl;
    this.twEditTextview = twEditTextview;
    this.wifiCancelImage = wifiCancelImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrustedWifiItemActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustedWifiItemActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater returns this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.trusted_wifi_item_action_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustedWifiItemActionBottomSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at the throw it identifies the first view that was not found.
    int id;
    missingId: {
      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // The root serves as parentView directly; this cast and the one passed for rootView yield
      // the same object.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.tw_delete_icon;
      ImageView twDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (twDeleteIcon == null) {
        break missingId;
      }

      id = R.id.tw_delete_textview;
      TextView twDeleteTextview = ViewBindings.findChildViewById(rootView, id);
      if (twDeleteTextview == null) {
        break missingId;
      }

      id = R.id.tw_edit_ll;
      LinearLayout twEditLl = ViewBindings.findChildViewById(rootView, id);
      if (twEditLl == null) {
        break missingId;
      }

      id = R.id.tw_edit_textview;
      TextView twEditTextview = ViewBindings.findChildViewById(rootView, id);
      if (twEditTextview == null) {
        break missingId;
      }

      id = R.id.wifi_cancel_image;
      ImageView wifiCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiCancelImage == null) {
        break missingId;
      }

      // Reached only after all six lookups found their views.
      return new TrustedWifiItemActionBottomSheetBinding((RelativeLayout) rootView, editIcon,
          parentView, twDeleteIcon, twDeleteTextview, twEditLl, twEditTextview, wifiCancelImage);
    }
    // For example, if tw_edit_ll is missing, the two image and text lookups before it succeeded
    // and the message names tw_edit_ll's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
