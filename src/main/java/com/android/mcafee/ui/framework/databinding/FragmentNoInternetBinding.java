/*
 * Binds the views of the fragment_no_internet layout to final typed fields: a button, an image,
 * two text views and a nested toolbar binding. inflate builds the tree and hands it to bind. bind
 * looks up each child by id, wraps the toolbar in its own binding and passes everything to the
 * private constructor, so every field is non-null once an instance exists. A missing child ends
 * bind with a NullPointerException naming that id.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final ImageView imgNoInternetGraphic;

  /**
   * A nested binding for the toolbar, whose contents are reached through its fields rather than as
   * a single view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvNoInternetDesc;

  private FragmentNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull ImageView imgNoInternetGraphic,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvNoInternet,
      @NonNull TextView tvNoInternetDesc) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.imgNoInternetGraphic = imgNoInternetGraphic;
    this.toolbar = toolbar;
    this.tvNoInternet = tvNoInternet;
    this.tvNoInternetDesc = tvNoInternetDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not the parent. A true
    // flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoInternetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    // Example: if btnTryAgain and imgNoInternetGraphic are found but the toolbar is not, id holds
    // R.id.toolbar at the break and the message names it. The two text view ids are never looked
    // up.
    missingId: {
      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.imgNoInternetGraphic;
      ImageView imgNoInternetGraphic = ViewBindings.findChildViewById(rootView, id);
      if (imgNoInternetGraphic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is confirmed present, and before the two text views are
      // checked.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvNoInternetDesc;
      TextView tvNoInternetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetDesc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not the widget
      // RelativeLayout.
      return new FragmentNoInternetBinding((RelativeLayout) rootView, btnTryAgain,
          imgNoInternetGraphic, binding_toolbar, tvNoInternet, tvNoInternetDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
