/*
 * View-binding holder for the remove_item_bottom_sheet layout with a LinearLayout root. inflate
 * creates the layout detached, optionally adds it to the given parent, and hands the root to bind.
 * bind resolves ten children by id in declaration order and reuses the root as parentView. Only
 * then does it build the instance with all-final fields. If any lookup fails, bind throws a
 * NullPointerException naming the first missing view instead of returning a partial binding.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class RemoveItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRemoveConfirmButton;

  @NonNull
  public final MaterialButton btnRemoveItem;

  @NonNull
  public final RelativeLayout identityRemoveItemCtaParent;

  /**
   * Same object as the root view; bind does not search for it.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final LinearLayout removeItemConfirmationLayout;

  @NonNull
  public final TextView tvDisableEmailDesc;

  @NonNull
  public final TextView tvDisableEmailTitle;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final ImageView vpnHorizontalView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private RemoveItemBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnRemoveConfirmButton,
      @NonNull MaterialButton btnRemoveItem, @NonNull RelativeLayout identityRemoveItemCtaParent,
      @NonNull LinearLayout parentView, @NonNull ProgressBar progressSpinner,
      @NonNull LinearLayout removeItemConfirmationLayout, @NonNull TextView tvDisableEmailDesc,
      @NonNull TextView tvDisableEmailTitle, @NonNull TextView tvEmailId,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemoveConfirmButton = btnRemoveConfirmButton;
    this.btnRemoveItem = btnRemoveItem;
    this.identityRemoveItemCtaParent = identityRemoveItemCtaParent;
    this.parentView = parentView;
    this.progressSpinner = progressSpinner;
    this.removeItemConfirmationLayout = removeItemConfirmationLayout;
    this.tvDisableEmailDesc = tvDisableEmailDesc;
    this.tvDisableEmailTitle = tvDisableEmailTitle;
    this.tvEmailId = tvEmailId;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container applies the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, because only the inflater call
    // tolerates the null.
    View root = inflater.inflate(R.layout.remove_item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveItemBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so breaking out leaves id naming the failed view;
    // the code after the block relies on that.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRemoveConfirmButton;
      MaterialButton btnRemoveConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveConfirmButton == null) {
        break missingId;
      }

      id = R.id.btnRemoveItem;
      MaterialButton btnRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveItem == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case, so any rename must match the layout
      // id, not the field name.
      id = R.id.identity_remove_item_cta_parent;
      RelativeLayout identityRemoveItemCtaParent = ViewBindings.findChildViewById(rootView, id);
      if (identityRemoveItemCtaParent == null) {
        break missingId;
      }

      // Cast, not lookup: the root itself is this view, so there is nothing to null-check. A root
      // of another type throws ClassCastException here.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.removeItemConfirmationLayout;
      LinearLayout removeItemConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeItemConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.tvDisableEmailDesc;
      TextView tvDisableEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableEmailDesc == null) {
        break missingId;
      }

      id = R.id.tvDisableEmailTitle;
      TextView tvDisableEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views, so every constructor argument is
      // non-null as annotated.
      return new RemoveItemBottomSheetBinding((LinearLayout) rootView, btnCancel,
          btnRemoveConfirmButton, btnRemoveItem, identityRemoveItemCtaParent, parentView,
          progressSpinner, removeItemConfirmationLayout, tvDisableEmailDesc, tvDisableEmailTitle,
          tvEmailId, vpnHorizontalView);
    }
    // Example: a layout lacking tvEmailId passes the first eight checks and breaks with id equal
    // to R.id.tvEmailId. The message then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
