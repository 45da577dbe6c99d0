/*
 * Wraps the open_licenses_fragment layout, a LinearLayout root that holds a WebView reachable
 * through openLicenseView. inflate builds the view tree and bind locates the WebView, throwing
 * when it is absent, so every instance returned has both views.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.LinearLayout;

public final class OpenLicensesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView openLicenseView;

  private OpenLicensesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView openLicenseView) {
    this.rootView = rootView;
    this.openLicenseView = openLicenseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLicensesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLicensesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent only supply layout parameters, and
    // attaching is done in the next step. parent must be non-null when attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.open_licenses_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLicensesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup fall through to the error below, with id still
    // holding the resource that was not found.
    missingId: {
      id = R.id.open_license_view;
      WebView openLicenseView = ViewBindings.findChildViewById(rootView, id);
      if (openLicenseView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not this LinearLayout type.
      return new OpenLicensesFragmentBinding((LinearLayout) rootView, openLicenseView);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
