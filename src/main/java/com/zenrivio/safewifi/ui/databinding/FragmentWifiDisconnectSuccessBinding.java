/*
 * Binds the views of the wifi disconnect success layout to typed, final fields, so callers reach
 * each view without their own lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind on a root that is already inflated. bind looks
 * up the required children in a fixed order and throws at the first one it cannot find. Because of
 * this, every instance that exists has all of its fields non-null.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

public final class FragmentWifiDisconnectSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final ImageView imgSuccessIcon;

  @NonNull
  public final MaterialButton thanksButton;

  @NonNull
  public final TextView title;

  /**
   * Holds a nested binding for the included toolbar layout instead of the include's root View, so
   * callers reach the toolbar's children through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentWifiDisconnectSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc, @NonNull TextView desc1, @NonNull ImageView imgSuccessIcon,
      @NonNull MaterialButton thanksButton, @NonNull TextView title,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.desc = desc;
    this.desc1 = desc1;
    this.imgSuccessIcon = imgSuccessIcon;
    this.thanksButton = thanksButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiDisconnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiDisconnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent, and the same root View is then given to bind. If attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wifi_disconnect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiDisconnectSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view that is missing.
    // For example, if desc is found but desc1 is not, the exception names desc1.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.imgSuccessIcon;
      ImageView imgSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessIcon == null) {
        break missingId;
      }

      id = R.id.thanksButton;
      MaterialButton thanksButton = ViewBindings.findChildViewById(rootView, id);
      if (thanksButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind checks the toolbar layout's own children and can throw before this
      // binding is built.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentWifiDisconnectSuccessBinding((RelativeLayout) rootView, desc, desc1,
          imgSuccessIcon, thanksButton, title, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
