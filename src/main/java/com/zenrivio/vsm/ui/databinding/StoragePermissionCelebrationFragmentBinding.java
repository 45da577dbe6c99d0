/*
 * Binds the storage_permission_celebration_fragment layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which looks up the two required children by ID and throws
 * if either is absent, so callers read them through fields instead of repeated lookups.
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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class StoragePermissionCelebrationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThreatStatusIcon;

  @NonNull
  public final TextView vsmPerCelebrationTitle;

  private StoragePermissionCelebrationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgThreatStatusIcon, @NonNull TextView vsmPerCelebrationTitle) {
    this.rootView = rootView;
    this.imgThreatStatusIcon = imgThreatStatusIcon;
    this.vsmPerCelebrationTitle = vsmPerCelebrationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params generated from a
   * container.
   */
  @NonNull
  public static StoragePermissionCelebrationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoragePermissionCelebrationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the call returns the new root rather than the parent,
    // while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.storage_permission_celebration_fragment, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoragePermissionCelebrationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.imgThreatStatusIcon;
      ImageView imgThreatStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThreatStatusIcon == null) {
        break missingId;
      }

      id = R.id.vsm_per_celebration_title;
      TextView vsmPerCelebrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsmPerCelebrationTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other class fails here with a
      // ClassCastException.
      return new StoragePermissionCelebrationFragmentBinding((LinearLayout) rootView,
          imgThreatStatusIcon, vsmPerCelebrationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
