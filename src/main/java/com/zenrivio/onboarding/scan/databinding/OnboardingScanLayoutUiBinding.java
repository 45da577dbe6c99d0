/*
 * Binds the onboarding_scan_layout_ui layout, a RelativeLayout holding an outer ring image, an
 * idle-state container and a start-scan text. Besides the usual inflate paths,
 * OnbordingSacnLandingFragmentBinding calls bind directly on the included view under
 * R.id.scanIdleStateContainer. That makes this bind part of the landing screen's own setup, and
 * any error it raises passes up through the landing bind.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class OnboardingScanLayoutUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView outerRing;

  /**
   * This container is looked up by ID as a child, so it is a separate view from the root, even
   * though both are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout scanIdleState;

  @NonNull
  public final TextView startScanView;

  private OnboardingScanLayoutUiBinding(@NonNull RelativeLayout root,
      @NonNull ImageView outerRing, @NonNull RelativeLayout scanIdleState,
      @NonNull TextView startScanView) {
    this.root = root;
    this.outerRing = outerRing;
    this.scanIdleState = scanIdleState;
    this.startScanView = startScanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingScanLayoutUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingScanLayoutUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request, so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.onboarding_scan_layout_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingScanLayoutUiBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in the order outer_ring, scanIdleState, startScanView; the first null ends the
    // block with id naming that view.
    missingId: {
      id = R.id.outer_ring;
      ImageView outerRing = ViewBindings.findChildViewById(rootView, id);
      if (outerRing == null) {
        break missingId;
      }

      id = R.id.scanIdleState;
      RelativeLayout scanIdleState = ViewBindings.findChildViewById(rootView, id);
      if (scanIdleState == null) {
        break missingId;
      }

      id = R.id.startScanView;
      TextView startScanView = ViewBindings.findChildViewById(rootView, id);
      if (startScanView == null) {
        break missingId;
      }

      // The cast requires the root to be this RelativeLayout type. When called from the landing
      // binding, that means the included view under R.id.scanIdleStateContainer must be one too.
      return new OnboardingScanLayoutUiBinding((RelativeLayout) rootView, outerRing, scanIdleState,
          startScanView);
    }
    // The exception message ends with the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
