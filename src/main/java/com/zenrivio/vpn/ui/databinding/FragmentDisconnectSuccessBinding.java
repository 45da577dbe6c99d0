/*
 * Gives typed access to the success screen built from fragment_disconnect_success: a description,
 * an icon, a button, a title and a toolbar under a relative-layout root. Inflation goes through
 * bind, which checks each child id in order and wraps the toolbar view in its nested binding. bind
 * then either returns the full binding or throws naming the first missing id.
 */
package com.zenrivio.vpn.ui.databinding;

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
import com.zenrivio.vpn.ui.R;

public final class FragmentDisconnectSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgSuccessIcon;

  @NonNull
  public final MaterialButton thanksButton;

  @NonNull
  public final TextView title;

  /**
   * Holds the nested toolbar binding rather than the toolbar view itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentDisconnectSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc, @NonNull ImageView imgSuccessIcon,
      @NonNull MaterialButton thanksButton, @NonNull TextView title,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.desc = desc;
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
  public static FragmentDisconnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisconnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's root rather than the parent; a
    // requested attach is done by addView below, and a null parent with attachToParent true throws
    // a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_disconnect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisconnectSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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
      // Found as a plain view and then passed to the toolbar binding's bind, whose result is what
      // the toolbar field stores.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root must be the widget RelativeLayout; any other root type throws ClassCastException
      // here.
      return new FragmentDisconnectSuccessBinding((RelativeLayout) rootView, desc, imgSuccessIcon,
          thanksButton, title, binding_toolbar);
    }
    // Example: if title is missing, desc, imgSuccessIcon and thanksButton pass first, the break
    // leaves id at R.id.title, the message names title, and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
