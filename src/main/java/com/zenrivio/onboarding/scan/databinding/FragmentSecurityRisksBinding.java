/*
 * Holds typed references to the child views of the security-risks layout, so callers reach each
 * one without repeated id lookups. Both inflate overloads end in bind, and bind can also be called
 * on a view that is already inflated. bind looks up seven child ids under the root and either
 * builds the binding or throws, naming the first id it could not find.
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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class FragmentSecurityRisksBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose covariant return type lets callers use it as a
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnSeeThreatList;

  @NonNull
  public final TextView foundRisksTxt;

  @NonNull
  public final ImageView riskIcon;

  @NonNull
  public final TextView tvSystemAppsThreats;

  @NonNull
  public final TextView tvThreatCount;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null.
   */
  private FragmentSecurityRisksBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout actionsContainer, @NonNull MaterialButton btnLater,
      @NonNull MaterialButton btnSeeThreatList, @NonNull TextView foundRisksTxt,
      @NonNull ImageView riskIcon, @NonNull TextView tvSystemAppsThreats,
      @NonNull TextView tvThreatCount) {
    this.rootLayout = rootLayout;
    this.actionsContainer = actionsContainer;
    this.btnLater = btnLater;
    this.btnSeeThreatList = btnSeeThreatList;
    this.foundRisksTxt = foundRisksTxt;
    this.riskIcon = riskIcon;
    this.tvSystemAppsThreats = tvSystemAppsThreats;
    this.tvThreatCount = tvThreatCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSecurityRisksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityRisksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params and
    // the returned view is the inflated root itself, which bind needs. Attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_security_risks, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityRisksBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id holding the first
    // missing view in the listed order, for the message below.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.btnLater;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnSeeThreatList;
      MaterialButton btnSeeThreatList = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeThreatList == null) {
        break missingId;
      }

      id = R.id.foundRisksTxt;
      TextView foundRisksTxt = ViewBindings.findChildViewById(rootView, id);
      if (foundRisksTxt == null) {
        break missingId;
      }

      id = R.id.riskIcon;
      ImageView riskIcon = ViewBindings.findChildViewById(rootView, id);
      if (riskIcon == null) {
        break missingId;
      }

      id = R.id.tvSystemAppsThreats;
      TextView tvSystemAppsThreats = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemAppsThreats == null) {
        break missingId;
      }

      id = R.id.tvThreatCount;
      TextView tvThreatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThreatCount == null) {
        break missingId;
      }

      // The root is cast without a check, so bind only accepts a root of this RelativeLayout type.
      return new FragmentSecurityRisksBinding((RelativeLayout) rootView, actionsContainer, btnLater,
          btnSeeThreatList, foundRisksTxt, riskIcon, tvSystemAppsThreats, tvThreatCount);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
