/*
 * Binds the pdc_scanning_fragment layout to typed fields under a RelativeLayout root. The inflate
 * overloads pass the new tree's root to bind. bind looks up each required child in a fixed order,
 * stops at the first one absent, and throws with its name. One child, imgPdcBrokersScan, is found
 * as a plain View and wrapped in its own AnimationLayoutBinding, so that binding's rules apply to
 * it as well. Only after every lookup succeeds does the private constructor store the references,
 * which do not change afterward.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

public final class PdcScanningFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGoToDashboard;

  /**
   * Declared as a framework FrameLayout rather than a button type, so bind expects a view of that
   * class under this id.
   */
  @NonNull
  public final FrameLayout btnGoToOptions;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final MaterialButton btnWillDoLater;

  /**
   * Holds a nested binding rather than a view; that binding was built from the view carrying the
   * imgPdcBrokersScan id.
   */
  @NonNull
  public final AnimationLayoutBinding imgPdcBrokersScan;

  @NonNull
  public final TextView pdcBrokersScanText;

  @NonNull
  public final TextView pdcBrokersScanTitleText;

  @NonNull
  public final TextView pdcScanErrorDesc;

  @NonNull
  public final RelativeLayout pdcScanErrorLayout;

  @NonNull
  public final LinearLayout pdcScanErrorLayoutActions;

  @NonNull
  public final TextView pdcScanErrorTitle;

  @NonNull
  public final ImageView pdcScanFailed;

  @NonNull
  public final RelativeLayout pdcScanningLayout;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private PdcScanningFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGoToDashboard, @NonNull FrameLayout btnGoToOptions,
      @NonNull MaterialButton btnTryAgain, @NonNull MaterialButton btnWillDoLater,
      @NonNull AnimationLayoutBinding imgPdcBrokersScan, @NonNull TextView pdcBrokersScanText,
      @NonNull TextView pdcBrokersScanTitleText, @NonNull TextView pdcScanErrorDesc,
      @NonNull RelativeLayout pdcScanErrorLayout, @NonNull LinearLayout pdcScanErrorLayoutActions,
      @NonNull TextView pdcScanErrorTitle, @NonNull ImageView pdcScanFailed,
      @NonNull RelativeLayout pdcScanningLayout) {
    this.rootView = rootView;
    this.btnGoToDashboard = btnGoToDashboard;
    this.btnGoToOptions = btnGoToOptions;
    this.btnTryAgain = btnTryAgain;
    this.btnWillDoLater = btnWillDoLater;
    this.imgPdcBrokersScan = imgPdcBrokersScan;
    this.pdcBrokersScanText = pdcBrokersScanText;
    this.pdcBrokersScanTitleText = pdcBrokersScanTitleText;
    this.pdcScanErrorDesc = pdcScanErrorDesc;
    this.pdcScanErrorLayout = pdcScanErrorLayout;
    this.pdcScanErrorLayoutActions = pdcScanErrorLayoutActions;
    this.pdcScanErrorTitle = pdcScanErrorTitle;
    this.pdcScanFailed = pdcScanFailed;
    this.pdcScanningLayout = pdcScanningLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcScanningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcScanningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns this layout's own root, which
    // bind needs. Attaching is done below by hand.
    View root = inflater.inflate(R.layout.pdc_scanning_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all thirteen children are found. Otherwise it reports the first missing one
   * in the order below, and the later lookups never run.
   */
  @NonNull
  public static PdcScanningFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view it wanted and breaks out to the shared throw
    // after the block.
    missingId: {
      id = R.id.btnGoToDashboard;
      MaterialButton btnGoToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDashboard == null) {
        break missingId;
      }

      id = R.id.btnGoToOptions;
      FrameLayout btnGoToOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToOptions == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btnWillDoLater;
      MaterialButton btnWillDoLater = ViewBindings.findChildViewById(rootView, id);
      if (btnWillDoLater == null) {
        break missingId;
      }

      id = R.id.imgPdcBrokersScan;
      // Looked up as a generic View because the wrapper binding, not this class, types the
      // included layout's root and children.
      View imgPdcBrokersScan = ViewBindings.findChildViewById(rootView, id);
      if (imgPdcBrokersScan == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view, so whatever checks that binding
      // makes happen here, before the remaining lookups.
      AnimationLayoutBinding binding_imgPdcBrokersScan = AnimationLayoutBinding.bind(imgPdcBrokersScan);

      id = R.id.pdcBrokersScanText;
      TextView pdcBrokersScanText = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokersScanText == null) {
        break missingId;
      }

      id = R.id.pdcBrokersScanTitleText;
      TextView pdcBrokersScanTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokersScanTitleText == null) {
        break missingId;
      }

      id = R.id.pdcScanErrorDesc;
      TextView pdcScanErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (pdcScanErrorDesc == null) {
        break missingId;
      }

      id = R.id.pdcScanErrorLayout;
      RelativeLayout pdcScanErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdcScanErrorLayout == null) {
        break missingId;
      }

      id = R.id.pdcScanErrorLayoutActions;
      LinearLayout pdcScanErrorLayoutActions = ViewBindings.findChildViewById(rootView, id);
      if (pdcScanErrorLayoutActions == null) {
        break missingId;
      }

      id = R.id.pdcScanErrorTitle;
      TextView pdcScanErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcScanErrorTitle == null) {
        break missingId;
      }

      id = R.id.pdcScanFailed;
      ImageView pdcScanFailed = ViewBindings.findChildViewById(rootView, id);
      if (pdcScanFailed == null) {
        break missingId;
      }

      id = R.id.pdcScanningLayout;
      RelativeLayout pdcScanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdcScanningLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A root of another class throws ClassCastException here,
      // even though all lookups have passed.
      return new PdcScanningFragmentBinding((RelativeLayout) rootView, btnGoToDashboard,
          btnGoToOptions, btnTryAgain, btnWillDoLater, binding_imgPdcBrokersScan,
          pdcBrokersScanText, pdcBrokersScanTitleText, pdcScanErrorDesc, pdcScanErrorLayout,
          pdcScanErrorLayoutActions, pdcScanErrorTitle, pdcScanFailed, pdcScanningLayout);
    }
    // For example, if pdcScanFailed is missing, id still holds R.id.pdcScanFailed and the message
    // ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
