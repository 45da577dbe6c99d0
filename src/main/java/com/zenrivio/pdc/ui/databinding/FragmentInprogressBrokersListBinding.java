/*
 * View binding for fragment_inprogress_brokers_list: a RelativeLayout root with four required
 * children. Those are the in-progress RecyclerView, a NestedScrollView for the empty state, the
 * LinearLayout ll_empty_view and a plain View under space_extender. inflate creates the tree
 * unattached, optionally adds it to the parent, and passes it to bind. bind resolves the children
 * in a fixed order and throws, naming the first one that is missing.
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

public final class FragmentInprogressBrokersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView inProgressBrokersList;

  @NonNull
  public final NestedScrollView inProgressEmptyContainer;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final View spaceExtender;

  private FragmentInprogressBrokersListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView inProgressBrokersList,
      @NonNull NestedScrollView inProgressEmptyContainer, @NonNull LinearLayout llEmptyView,
      @NonNull View spaceExtender) {
    this.rootView = rootView;
    this.inProgressBrokersList = inProgressBrokersList;
    this.inProgressEmptyContainer = inProgressEmptyContainer;
    this.llEmptyView = llEmptyView;
    this.spaceExtender = spaceExtender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInprogressBrokersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInprogressBrokersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the parent only a source of layout params. The explicit addView
    // below is then the single place where attaching happens.
    View root = inflater.inflate(R.layout.fragment_inprogress_brokers_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInprogressBrokersListBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it names the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several ids are absent, the error names the earliest,
      // so inProgressBrokersList is reported before the others.
      id = R.id.inProgressBrokersList;
      RecyclerView inProgressBrokersList = ViewBindings.findChildViewById(rootView, id);
      if (inProgressBrokersList == null) {
        break missingId;
      }

      id = R.id.inProgressEmptyContainer;
      NestedScrollView inProgressEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (inProgressEmptyContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.space_extender;
      // spaceExtender is typed as a plain View, so any widget type under that id is accepted.
      View spaceExtender = ViewBindings.findChildViewById(rootView, id);
      if (spaceExtender == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A wrong root type therefore surfaces as
      // ClassCastException only when every child is present.
      return new FragmentInprogressBrokersListBinding((RelativeLayout) rootView,
          inProgressBrokersList, inProgressEmptyContainer, llEmptyView, spaceExtender);
    }
    // Example: with all children present except ll_empty_view, id is R.id.ll_empty_view, and that
    // id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
