/*
 * Binds a breaches screen layout that holds an empty-state view, a RecyclerView and a nested
 * scroll container. inflate builds the view tree and bind resolves the three children by id in
 * that order. bind throws on the first missing one with its resource name, so a returned holder
 * never has a null field. The layout's root must be this package's RelativeLayout, since bind
 * casts it.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;

@SuppressWarnings("deprecation")
public final class FragmentAddressedBreachesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found by the id ll_empty_view, which differs in form from the field name.
   */
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by the id scroll_container. It is a separate child lookup, not the root.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  private FragmentAddressedBreachesBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollContainer) {
    this.root = root;
    this.llEmptyView = llEmptyView;
    this.recyclerView = recyclerView;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAddressedBreachesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressedBreachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view is returned for bind. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_addressed_breaches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressedBreachesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If the RecyclerView is absent but the empty view was found, id is R.id.recyclerView when the
    // block breaks.
    missingId: {
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not this RelativeLayout
      // class.
      return new FragmentAddressedBreachesBinding((RelativeLayout) rootView, llEmptyView,
          recyclerView, scrollContainer);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
