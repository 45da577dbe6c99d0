/*
 * Holds typed references to the trusted-list screen: a toolbar, a loading animation, a container,
 * an empty-state text, a RecyclerView and a title text. Two entries are included layouts, so bind
 * wraps each found view in its own binding and stores only that binding. bind checks the ids in a
 * fixed order, and the first missing one ends the search with a NullPointerException naming it.
 * The root is cast to RelativeLayout only once every lookup has succeeded.
 */
package com.zenrivio.vsm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vsm.ui.R;

public final class TrustedListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view; the animation layout's own views are reached through it.
   */
  @NonNull
  public final AnimationLayoutBinding loadingDataAnim;

  /**
   * Nested binding for the included toolbar layout, whose root view was found under the id
   * toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final LinearLayout trustListContainer;

  @NonNull
  public final TextView tvTrustedListEmpty;

  @NonNull
  public final RecyclerView vsmTrustedList;

  @NonNull
  public final TextView vsmTrustedListTitle;

  private TrustedListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationLayoutBinding loadingDataAnim, @NonNull PpsToolbarBinding toolbar,
      @NonNull LinearLayout trustListContainer, @NonNull TextView tvTrustedListEmpty,
      @NonNull RecyclerView vsmTrustedList, @NonNull TextView vsmTrustedListTitle) {
    this.rootView = rootView;
    this.loadingDataAnim = loadingDataAnim;
    this.toolbar = toolbar;
    this.trustListContainer = trustListContainer;
    this.tvTrustedListEmpty = tvTrustedListEmpty;
    this.vsmTrustedList = vsmTrustedList;
    this.vsmTrustedListTitle = vsmTrustedListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrustedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrustedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root rather than parent;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.trusted_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrustedListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadingDataAnim;
      View loadingDataAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingDataAnim == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found, before any later id is checked, so it
      // runs even when a later id turns out to be missing.
      AnimationLayoutBinding binding_loadingDataAnim = AnimationLayoutBinding.bind(loadingDataAnim);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the animation: only the wrapping binding is kept, and the raw toolbar view
      // is not stored in this class.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.trustListContainer;
      LinearLayout trustListContainer = ViewBindings.findChildViewById(rootView, id);
      if (trustListContainer == null) {
        break missingId;
      }

      id = R.id.tvTrustedListEmpty;
      TextView tvTrustedListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustedListEmpty == null) {
        break missingId;
      }

      id = R.id.vsmTrustedList;
      RecyclerView vsmTrustedList = ViewBindings.findChildViewById(rootView, id);
      if (vsmTrustedList == null) {
        break missingId;
      }

      // Looked up by R.id.vsm_trusted_list_title, whose name differs from the field name, so
      // search by this id when tracing the view in layouts.
      id = R.id.vsm_trusted_list_title;
      TextView vsmTrustedListTitle = ViewBindings.findChildViewById(rootView, id);
      if (vsmTrustedListTitle == null) {
        break missingId;
      }

      return new TrustedListFragmentBinding((RelativeLayout) rootView, binding_loadingDataAnim,
          binding_toolbar, trustListContainer, tvTrustedListEmpty, vsmTrustedList,
          vsmTrustedListTitle);
    }
    // Example: a layout without vsmTrustedList gets through the first four lookups and leaves id
    // as R.id.vsmTrustedList, which this line names in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
