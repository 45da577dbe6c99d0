/*
 * Holds typed references to the views of the resolve_threats_success_fragment layout: a button, a
 * divider, an icon and a title. Both inflate overloads end in bind, which looks each view up by id
 * in order. bind either returns a fully populated binding or throws NullPointerException naming
 * the first id it could not find.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class ResolveThreatsSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLetsCheckEmailBreaches;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView threatResolveIcon;

  @NonNull
  public final TextView threatResolveTitle;

  private ResolveThreatsSuccessFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnLetsCheckEmailBreaches, @NonNull View divider,
      @NonNull ImageView threatResolveIcon, @NonNull TextView threatResolveTitle) {
    this.rootView = rootView;
    this.btnLetsCheckEmailBreaches = btnLetsCheckEmailBreaches;
    this.divider = divider;
    this.threatResolveIcon = threatResolveIcon;
    this.threatResolveTitle = threatResolveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolveThreatsSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResolveThreatsSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand, so the returned
    // View is the layout root and not the parent; passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.resolve_threats_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResolveThreatsSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLetsCheckEmailBreaches;
      MaterialButton btnLetsCheckEmailBreaches = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsCheckEmailBreaches == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.threatResolveIcon;
      ImageView threatResolveIcon = ViewBindings.findChildViewById(rootView, id);
      if (threatResolveIcon == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, so renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.threat_resolve_title;
      TextView threatResolveTitle = ViewBindings.findChildViewById(rootView, id);
      if (threatResolveTitle == null) {
        break missingId;
      }

      return new ResolveThreatsSuccessFragmentBinding((RelativeLayout) rootView,
          btnLetsCheckEmailBreaches, divider, threatResolveIcon, threatResolveTitle);
    }
    // Reached only through a break. id then holds the first missing view's id, and getResourceName
    // turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
