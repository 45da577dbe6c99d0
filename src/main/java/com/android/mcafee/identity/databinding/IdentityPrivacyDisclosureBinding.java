/*
 * Wraps the privacy-disclosure screen layout in typed view references. inflate builds the view
 * tree from R.layout.identity_privacy_disclosure, and bind looks up each required child by id. The
 * title, six description TextViews and the included toolbar are found in a fixed order. The first
 * one that is absent aborts the lookup, and bind throws a NullPointerException naming that id's
 * resource. The toolbar child is itself wrapped by PpsToolbarBinding.bind, so callers reach its
 * views through the nested binding.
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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class IdentityPrivacyDisclosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView identityPrivacyTitle;

  @NonNull
  public final TextView privacyDisclosureDesc1;

  @NonNull
  public final TextView privacyDisclosureDesc2;

  @NonNull
  public final TextView privacyDisclosureDesc3;

  @NonNull
  public final TextView privacyDisclosureDesc7;

  @NonNull
  public final TextView privacyDisclosureDesc8;

  @NonNull
  public final TextView privacyDisclosureDesc9;

  /**
   * A nested binding for the included toolbar layout rather than a plain view, so its own children
   * are reached through this field.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private IdentityPrivacyDisclosureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView identityPrivacyTitle, @NonNull TextView privacyDisclosureDesc1,
      @NonNull TextView privacyDisclosureDesc2, @NonNull TextView privacyDisclosureDesc3,
      @NonNull TextView privacyDisclosureDesc7, @NonNull TextView privacyDisclosureDesc8,
      @NonNull TextView privacyDisclosureDesc9, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.identityPrivacyTitle = identityPrivacyTitle;
    this.privacyDisclosureDesc1 = privacyDisclosureDesc1;
    this.privacyDisclosureDesc2 = privacyDisclosureDesc2;
    this.privacyDisclosureDesc3 = privacyDisclosureDesc3;
    this.privacyDisclosureDesc7 = privacyDisclosureDesc7;
    this.privacyDisclosureDesc8 = privacyDisclosureDesc8;
    this.privacyDisclosureDesc9 = privacyDisclosureDesc9;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityPrivacyDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityPrivacyDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand below, so bind always
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.identity_privacy_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityPrivacyDisclosureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before checking it. When a break leaves this block, id
    // still holds the view that was not found.
    missingId: {
      id = R.id.identity_privacy_title;
      TextView identityPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.privacy_disclosure_desc_1;
      TextView privacyDisclosureDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyDisclosureDesc1 == null) {
        break missingId;
      }

      id = R.id.privacy_disclosure_desc_2;
      TextView privacyDisclosureDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyDisclosureDesc2 == null) {
        break missingId;
      }

      id = R.id.privacy_disclosure_desc_3;
      TextView privacyDisclosureDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (privacyDisclosureDesc3 == null) {
        break missingId;
      }

      id = R.id.privacy_disclosure_desc_7;
      TextView privacyDisclosureDesc7 = ViewBindings.findChildViewById(rootView, id);
      if (privacyDisclosureDesc7 == null) {
        break missingId;
      }

      id = R.id.privacy_disclosure_desc_8;
      TextView privacyDisclosureDesc8 = ViewBindings.findChildViewById(rootView, id);
      if (privacyDisclosureDesc8 == null) {
        break missingId;
      }

      id = R.id.privacy_disclosure_desc_9;
      TextView privacyDisclosureDesc9 = ViewBindings.findChildViewById(rootView, id);
      if (privacyDisclosureDesc9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists; this wraps it so the nested binding can be
      // stored in the result.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The cast assumes rootView is the layout's LinearLayout root; a view of any other type
      // throws ClassCastException.
      return new IdentityPrivacyDisclosureBinding((LinearLayout) rootView, identityPrivacyTitle,
          privacyDisclosureDesc1, privacyDisclosureDesc2, privacyDisclosureDesc3,
          privacyDisclosureDesc7, privacyDisclosureDesc8, privacyDisclosureDesc9,
          binding_toolbar);
    }
    // getResourceName turns the numeric id of the missing view into its readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
