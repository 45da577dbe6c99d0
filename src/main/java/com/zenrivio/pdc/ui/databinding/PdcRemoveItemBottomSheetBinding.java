/*
 * Binds the bottom-sheet layout pdc_remove_item_bottom_sheet to typed view fields so callers need
 * no repeated findViewById calls. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every required child by id in a fixed order and then builds the binding
 * through the private constructor. A child missing from the tree stops bind at the first gap and
 * throws with that id's name, so a binding is returned only with all fields set. The root must be
 * a LinearLayout, since bind casts it to that type.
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

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

/**
 * Holds one final reference per required view, and none change after construction. A layout edit
 * that adds or removes an id needs matching changes in the fields, the constructor and bind.
 */
public final class PdcRemoveItemBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; parentView refers to this same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnKeepInfo;

  @NonNull
  public final MaterialButton btnKeepMonitoring;

  @NonNull
  public final MaterialButton btnRemoveInfo;

  @NonNull
  public final MaterialButton btnUnenroll;

  /**
   * Not found by id but taken from the root by a cast in bind, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView pdcRemoveItemError;

  @NonNull
  public final RelativeLayout pdcRemoveItemParent;

  @NonNull
  public final ProgressBar pdcRemoveProgressBar;

  @NonNull
  public final ProgressBar pdcUnenrollProgressBar;

  @NonNull
  public final LinearLayout removeItemConfirmationLayout;

  @NonNull
  public final TextView tvRemoveItem;

  @NonNull
  public final TextView tvRemoveItemTitle;

  @NonNull
  public final TextView tvRemoveItemTitleDesc;

  @NonNull
  public final ImageView vpnHorizontalView;

  /**
   * Private so that bind is the only way to build an instance, which means each argument was
   * already found and is non-null.
   */
  private PdcRemoveItemBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnKeepInfo, @NonNull MaterialButton btnKeepMonitoring,
      @NonNull MaterialButton btnRemoveInfo, @NonNull MaterialButton btnUnenroll,
      @NonNull LinearLayout parentView, @NonNull TextView pdcRemoveItemError,
      @NonNull RelativeLayout pdcRemoveItemParent, @NonNull ProgressBar pdcRemoveProgressBar,
      @NonNull ProgressBar pdcUnenrollProgressBar, @NonNull LinearLayout removeItemConfirmationLayout,
      @NonNull TextView tvRemoveItem, @NonNull TextView tvRemoveItemTitle,
      @NonNull TextView tvRemoveItemTitleDesc, @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.btnKeepInfo = btnKeepInfo;
    this.btnKeepMonitoring = btnKeepMonitoring;
    this.btnRemoveInfo = btnRemoveInfo;
    this.btnUnenroll = btnUnenroll;
    this.parentView = parentView;
    this.pdcRemoveItemError = pdcRemoveItemError;
    this.pdcRemoveItemParent = pdcRemoveItemParent;
    this.pdcRemoveProgressBar = pdcRemoveProgressBar;
    this.pdcUnenrollProgressBar = pdcUnenrollProgressBar;
    this.removeItemConfirmationLayout = removeItemConfirmationLayout;
    this.tvRemoveItem = tvRemoveItem;
    this.tvRemoveItemTitle = tvRemoveItemTitle;
    this.tvRemoveItemTitleDesc = tvRemoveItemTitleDesc;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcRemoveItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcRemoveItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, so the inflater returns the sheet's own root
    // rather than the parent, while a given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.pdc_remove_item_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the tree lacks btnRemoveInfo, the two earlier lookups pass, id is left at
   * R.id.btnRemoveInfo, and the method throws without checking the rest.
   */
  @NonNull
  public static PdcRemoveItemBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.btnKeepInfo;
      MaterialButton btnKeepInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepInfo == null) {
        break missingId;
      }

      id = R.id.btnKeepMonitoring;
      MaterialButton btnKeepMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepMonitoring == null) {
        break missingId;
      }

      id = R.id.btnRemoveInfo;
      MaterialButton btnRemoveInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveInfo == null) {
        break missingId;
      }

      id = R.id.btnUnenroll;
      MaterialButton btnUnenroll = ViewBindings.findChildViewById(rootView, id);
      if (btnUnenroll == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root is reused here by
      // a cast instead of an id lookup. A root of another class throws ClassCastException at this
      // point.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.pdcRemoveItemError;
      TextView pdcRemoveItemError = ViewBindings.findChildViewById(rootView, id);
      if (pdcRemoveItemError == null) {
        break missingId;
      }

      id = R.id.pdc_remove_item_parent;
      RelativeLayout pdcRemoveItemParent = ViewBindings.findChildViewById(rootView, id);
      if (pdcRemoveItemParent == null) {
        break missingId;
      }

      id = R.id.pdcRemoveProgressBar;
      ProgressBar pdcRemoveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pdcRemoveProgressBar == null) {
        break missingId;
      }

      id = R.id.pdcUnenrollProgressBar;
      ProgressBar pdcUnenrollProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pdcUnenrollProgressBar == null) {
        break missingId;
      }

      id = R.id.removeItemConfirmationLayout;
      LinearLayout removeItemConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeItemConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.tvRemoveItem;
      TextView tvRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveItem == null) {
        break missingId;
      }

      id = R.id.tvRemoveItemTitle;
      TextView tvRemoveItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveItemTitle == null) {
        break missingId;
      }

      id = R.id.tvRemoveItemTitleDesc;
      TextView tvRemoveItemTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveItemTitleDesc == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, so getRoot and parentView return the same
      // object.
      return new PdcRemoveItemBottomSheetBinding((LinearLayout) rootView, btnKeepInfo,
          btnKeepMonitoring, btnRemoveInfo, btnUnenroll, parentView, pdcRemoveItemError,
          pdcRemoveItemParent, pdcRemoveProgressBar, pdcUnenrollProgressBar,
          removeItemConfirmationLayout, tvRemoveItem, tvRemoveItemTitle, tvRemoveItemTitleDesc,
          vpnHorizontalView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which names the
    // missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
