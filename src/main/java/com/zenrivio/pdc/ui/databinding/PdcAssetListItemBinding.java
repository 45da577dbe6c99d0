/*
 * Binds one asset list row, made of a text for the asset, a delete icon and a top view under a
 * LinearLayout root. inflate creates the row from R.layout.pdc_asset_list_item, and bind looks up
 * the three children, throwing if any of them is absent.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.pdc.ui.R;

public final class PdcAssetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pdcAsset;

  @NonNull
  public final ImageView pdcDelete;

  /**
   * View here is the imported widget class, not android.view.View, which is why the framework type
   * is written out in full elsewhere in this class.
   */
  @NonNull
  public final View viewTop;

  private PdcAssetListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pdcAsset,
      @NonNull ImageView pdcDelete, @NonNull View viewTop) {
    this.rootView = rootView;
    this.pdcAsset = pdcAsset;
    this.pdcDelete = pdcDelete;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcAssetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcAssetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The full package name is needed because the short name View refers to the imported widget
    // class.
    android.view.View root = inflater.inflate(R.layout.pdc_asset_list_item, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcAssetListItemBinding bind(@NonNull android.view.View rootView) {
    int id;
    // Lookups run in order; a break leaves id pointing at the first view that was not found.
    missingId: {
      id = R.id.pdc_asset;
      TextView pdcAsset = ViewBindings.findChildViewById(rootView, id);
      if (pdcAsset == null) {
        break missingId;
      }

      id = R.id.pdc_delete;
      ImageView pdcDelete = ViewBindings.findChildViewById(rootView, id);
      if (pdcDelete == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's top view is not this LinearLayout type.
      return new PdcAssetListItemBinding((LinearLayout) rootView, pdcAsset, pdcDelete, viewTop);
    }
    // Builds the error from the full resource name, for example one ending in :id/pdc_delete when
    // the delete icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
