/*
 * Gives typed access to the three child views of the fragment_removed_brokers_list layout. inflate
 * builds the layout, optionally adds it to a parent, and passes the root to bind. bind resolves
 * each view by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.zenrivio.pdc.ui.R;

public final class FragmentRemovedBrokersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final NestedScrollView removeEmptyContainer;

  @NonNull
  public final RecyclerView removedBrokersList;

  private FragmentRemovedBrokersListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmptyView, @NonNull NestedScrollView removeEmptyContainer,
      @NonNull RecyclerView removedBrokersList) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.removeEmptyContainer = removeEmptyContainer;
    this.removedBrokersList = removedBrokersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemovedBrokersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemovedBrokersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so LayoutInflater returns the layout root for bind. Attaching, when
    // requested, happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_removed_brokers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemovedBrokersListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in the order llEmptyView, removeEmptyContainer, removedBrokersList. If the first
    // two are both absent, the error names ll_empty_view.
    missingId: {
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.removeEmptyContainer;
      NestedScrollView removeEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (removeEmptyContainer == null) {
        break missingId;
      }

      id = R.id.removedBrokersList;
      RecyclerView removedBrokersList = ViewBindings.findChildViewById(rootView, id);
      if (removedBrokersList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of any other class fails with a
      // ClassCastException after all three lookups have succeeded.
      return new FragmentRemovedBrokersListBinding((RelativeLayout) rootView, llEmptyView,
          removeEmptyContainer, removedBrokersList);
    }
    // id holds whichever id failed last before the break, and it is resolved to its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
