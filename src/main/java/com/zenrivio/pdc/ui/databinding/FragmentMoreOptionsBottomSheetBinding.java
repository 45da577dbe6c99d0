/*
 * View binding for fragment_more_options_bottom_sheet: a RelativeLayout root, also exposed as
 * parentView, holding a cancel ImageView and the pdcMoreOptions RecyclerView. inflate builds the
 * tree unattached and hands it to bind. bind finds the two children by id in order and throws,
 * naming the first one that is missing.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.pdc.ui.R;

public final class FragmentMoreOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ImageView pdcCancelImage;

  @NonNull
  public final RecyclerView pdcMoreOptions;

  private FragmentMoreOptionsBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentView, @NonNull ImageView pdcCancelImage,
      @NonNull RecyclerView pdcMoreOptions) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.pdcCancelImage = pdcCancelImage;
    this.pdcMoreOptions = pdcMoreOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The optional addView below keeps the inflated root as
    // the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_more_options_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so it still holds the failing id when a break reaches the
    // error path.
    int id;
    missingId: {
      // parentView is the root itself, so it can never be missing. The cast throws
      // ClassCastException first if the root is not a RelativeLayout.
      RelativeLayout parentView = (RelativeLayout) rootView;
      id = R.id.pdc_cancel_image;
      ImageView pdcCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (pdcCancelImage == null) {
        break missingId;
      }

      // This lookup runs only after pdc_cancel_image is found. When both are absent, the error
      // names pdc_cancel_image.
      id = R.id.pdcMoreOptions;
      RecyclerView pdcMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (pdcMoreOptions == null) {
        break missingId;
      }

      // rootView and parentView are the same object, passed twice.
      return new FragmentMoreOptionsBottomSheetBinding((RelativeLayout) rootView, parentView,
          pdcCancelImage, pdcMoreOptions);
    }
    // Example: if pdcMoreOptions is missing, id is R.id.pdcMoreOptions, and getResourceName turns
    // it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
