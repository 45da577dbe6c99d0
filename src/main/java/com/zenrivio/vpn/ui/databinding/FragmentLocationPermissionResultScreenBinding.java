/*
 * Gives typed access to the views of the fragment_location_permission_result_screen layout: a
 * button, an image, an inner constraint container, two text labels and an included toolbar. The
 * inflate overloads create the root and pass it to bind. bind resolves each child by id in a fixed
 * order and wraps the toolbar last, then builds the instance or throws naming the first id not
 * found. The relativeLayout3 field is the root itself, so it needs no lookup.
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
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentLocationPermissionResultScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton gotIt;

  @NonNull
  public final ImageView imageView10;

  /**
   * Same object as rootView: bind stores the cast root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * A child found by id and typed as a constraint container; a view of another type under this id
   * makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentLocationPermissionResultScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton gotIt, @NonNull ImageView imageView10,
      @NonNull RelativeLayout relativeLayout3, @NonNull ConstraintLayout relativeLayout4,
      @NonNull TextView textView11, @NonNull TextView textView13,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.imageView10 = imageView10;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPermissionResultScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPermissionResultScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with attachToParent true it must be non-null, since
    // addView below is called on it.
    View root = inflater.inflate(R.layout.fragment_location_permission_result_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPermissionResultScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.got_it;
      MaterialButton gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // No lookup and no change to id; a root of another widget type throws ClassCastException
      // here, after got_it and imageView10 were already found.
      RelativeLayout relativeLayout3 = (RelativeLayout) rootView;

      id = R.id.relativeLayout4;
      ConstraintLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked last, so a missing toolbar is reported only when every other child
      // is present.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new FragmentLocationPermissionResultScreenBinding((RelativeLayout) rootView, gotIt,
          imageView10, relativeLayout3, relativeLayout4, textView11, textView13, binding_toolbar);
    }
    // With got_it absent, id is still R.id.got_it and the message ends in its full resource name,
    // whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
