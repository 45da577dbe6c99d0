/*
 * Binds the views of the fragment_onboarding_monitored_email layout to typed final fields, with
 * btnCheckBreaches as the screen's action button and the toolbar held as a nested
 * PpsToolbarBinding. inflate builds the tree and passes its root to bind. bind looks up each
 * required child in a fixed order, stops at the first one that is missing and throws naming its
 * resource, and otherwise hands all of them to the private constructor.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentOnboardingMonitoredEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The field name keeps the leading capital of its layout id, Monitored_email_layout.
   */
  @NonNull
  public final LinearLayout MonitoredEmailLayout;

  @NonNull
  public final MaterialButton btnCheckBreaches;

  @NonNull
  public final TextView dwsMonitoredEmailDesc;

  @NonNull
  public final TextView dwsMonitoredEmailId;

  @NonNull
  public final TextView dwsMonitoredEmailTitle;

  @NonNull
  public final ImageView imgDwsMonitoredEmailStatus;

  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every view it receives was found.
   */
  private FragmentOnboardingMonitoredEmailBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout MonitoredEmailLayout, @NonNull MaterialButton btnCheckBreaches,
      @NonNull TextView dwsMonitoredEmailDesc, @NonNull TextView dwsMonitoredEmailId,
      @NonNull TextView dwsMonitoredEmailTitle, @NonNull ImageView imgDwsMonitoredEmailStatus,
      @NonNull PpsToolbarBinding toolbar) {
    this.root = root;
    this.MonitoredEmailLayout = MonitoredEmailLayout;
    this.btnCheckBreaches = btnCheckBreaches;
    this.dwsMonitoredEmailDesc = dwsMonitoredEmailDesc;
    this.dwsMonitoredEmailId = dwsMonitoredEmailId;
    this.dwsMonitoredEmailTitle = dwsMonitoredEmailTitle;
    this.imgDwsMonitoredEmailStatus = imgDwsMonitoredEmailStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOnboardingMonitoredEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root has no parent LayoutParams until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMonitoredEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; the manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_monitored_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMonitoredEmailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // For example, if Monitored_email_layout and btnCheckBreaches exist but dwsMonitoredEmailDesc
    // does not, id is left at R.id.dwsMonitoredEmailDesc and the throw below names it.
    missingId: {
      id = R.id.Monitored_email_layout;
      LinearLayout MonitoredEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (MonitoredEmailLayout == null) {
        break missingId;
      }

      id = R.id.btnCheckBreaches;
      MaterialButton btnCheckBreaches = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckBreaches == null) {
        break missingId;
      }

      id = R.id.dwsMonitoredEmailDesc;
      TextView dwsMonitoredEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (dwsMonitoredEmailDesc == null) {
        break missingId;
      }

      id = R.id.dwsMonitoredEmailId;
      TextView dwsMonitoredEmailId = ViewBindings.findChildViewById(rootView, id);
      if (dwsMonitoredEmailId == null) {
        break missingId;
      }

      id = R.id.dwsMonitoredEmailTitle;
      TextView dwsMonitoredEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (dwsMonitoredEmailTitle == null) {
        break missingId;
      }

      id = R.id.imgDwsMonitoredEmailStatus;
      ImageView imgDwsMonitoredEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDwsMonitoredEmailStatus == null) {
        break missingId;
      }

      // Toolbar is the last lookup, so its nested binding is built only after every other view was
      // found, and nothing can fail after it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be this widget package's RelativeLayout; any other
      // root type throws ClassCastException here.
      return new FragmentOnboardingMonitoredEmailBinding((RelativeLayout) rootView,
          MonitoredEmailLayout, btnCheckBreaches, dwsMonitoredEmailDesc, dwsMonitoredEmailId,
          dwsMonitoredEmailTitle, imgDwsMonitoredEmailStatus, binding_toolbar);
    }
    // getResourceName converts the int id back to its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
