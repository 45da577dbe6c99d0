/*
 * Binds the onbording_sacn_landing_fragment layout: title and description texts, an info text, a
 * score line, a scan-later text, a title container, and a nested scan-idle binding. bind looks up
 * each child by ID. For scanIdleStateContainer, it hands the found view to
 * OnboardingScanLayoutUiBinding.bind, so that layout's children are checked as part of the same
 * call. The root is stored twice, as root and as vsmScanRootContainer, with no extra lookup.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class OnbordingSacnLandingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView infoText;

  /**
   * This is a nested binding, so callers reach the ring, idle-state container and start-scan text
   * through it rather than through fields on this class.
   */
  @NonNull
  public final OnboardingScanLayoutUiBinding scanIdleStateContainer;

  @NonNull
  public final TextView scanPscoreLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleDesc;

  @NonNull
  public final TextView tvScanLater;

  /**
   * This refers to the same object as root, because bind assigns it from the root view rather than
   * finding a child.
   */
  @NonNull
  public final RelativeLayout vsmScanRootContainer;

  private OnbordingSacnLandingFragmentBinding(@NonNull RelativeLayout root, @NonNull TextView desc,
      @NonNull TextView desc2, @NonNull TextView infoText,
      @NonNull OnboardingScanLayoutUiBinding scanIdleStateContainer,
      @NonNull TextView scanPscoreLine, @NonNull TextView title,
      @NonNull RelativeLayout titleDesc, @NonNull TextView tvScanLater,
      @NonNull RelativeLayout vsmScanRootContainer) {
    this.root = root;
    this.desc = desc;
    this.desc2 = desc2;
    this.infoText = infoText;
    this.scanIdleStateContainer = scanIdleStateContainer;
    this.scanPscoreLine = scanPscoreLine;
    this.title = title;
    this.titleDesc = titleDesc;
    this.tvScanLater = tvScanLater;
    this.vsmScanRootContainer = vsmScanRootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnbordingSacnLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnbordingSacnLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent only supplying layout params; addView runs when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.onbording_sacn_landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnbordingSacnLandingFragmentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the shared exit after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.scanIdleStateContainer;
      View scanIdleStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanIdleStateContainer == null) {
        break missingId;
      }
      // A failure inside this nested bind throws its own exception naming the inner ID, for
      // example startScanView, before scan_pscore_line or any later ID is checked here.
      OnboardingScanLayoutUiBinding binding_scanIdleStateContainer = OnboardingScanLayoutUiBinding.bind(scanIdleStateContainer);

      id = R.id.scan_pscore_line;
      TextView scanPscoreLine = ViewBindings.findChildViewById(rootView, id);
      if (scanPscoreLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      RelativeLayout titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.tvScanLater;
      TextView tvScanLater = ViewBindings.findChildViewById(rootView, id);
      if (tvScanLater == null) {
        break missingId;
      }

      // No findChildViewById and no null check for this one; if the root is not a RelativeLayout,
      // this cast throws ClassCastException after all lookups succeed.
      RelativeLayout vsmScanRootContainer = (RelativeLayout) rootView;

      return new OnbordingSacnLandingFragmentBinding((RelativeLayout) rootView, desc, desc2,
          infoText, binding_scanIdleStateContainer, scanPscoreLine, title, titleDesc, tvScanLater,
          vsmScanRootContainer);
    }
    // This runs only after a break. For example, a missing tvScanLater produces a message ending
    // in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
