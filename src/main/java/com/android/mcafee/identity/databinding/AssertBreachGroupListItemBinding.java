/*
 * Holds typed references to the views of the assert_breach_group_list_item layout, whose root is a
 * CardView. Callers either inflate the layout through an inflate overload or call bind on a view
 * that has already been inflated. Both inflate overloads end in bind, which finds each required
 * child by ID and throws a NullPointerException naming the first one it cannot find, so every
 * field is non-null once an instance exists.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class AssertBreachGroupListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootCardView;

  @NonNull
  public final TextView assertBreachItemDesc;

  @NonNull
  public final ImageView assertBreachItemIcon;

  @NonNull
  public final TextView assertBreachItemTitle;

  @NonNull
  public final LinearLayout assetBreachContainer;

  @NonNull
  public static AssertBreachGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssertBreachGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; attaching is done by hand below, so bind always receives the CardView.
    View root = inflater.inflate(R.layout.assert_breach_group_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  private AssertBreachGroupListItemBinding(@NonNull CardView rootCardView,
      @NonNull TextView assertBreachItemDesc, @NonNull ImageView assertBreachItemIcon,
      @NonNull TextView assertBreachItemTitle, @NonNull LinearLayout assetBreachContainer) {
    this.rootCardView = rootCardView;
    this.assertBreachItemDesc = assertBreachItemDesc;
    this.assertBreachItemIcon = assertBreachItemIcon;
    this.assertBreachItemTitle = assertBreachItemTitle;
    this.assetBreachContainer = assetBreachContainer;
  }

  @NonNull
  public static AssertBreachGroupListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the ID of the first view not
    // found; lookups run in this fixed order.
    missingId: {
      id = R.id.assertBreachItemDesc;
      TextView assertBreachItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (assertBreachItemDesc == null) {
        break missingId;
      }

      id = R.id.assertBreachItemIcon;
      ImageView assertBreachItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (assertBreachItemIcon == null) {
        break missingId;
      }

      id = R.id.assertBreachItemTitle;
      TextView assertBreachItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (assertBreachItemTitle == null) {
        break missingId;
      }

      id = R.id.assetBreachContainer;
      LinearLayout assetBreachContainer = ViewBindings.findChildViewById(rootView, id);
      if (assetBreachContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new AssertBreachGroupListItemBinding((CardView) rootView, assertBreachItemDesc,
          assertBreachItemIcon, assertBreachItemTitle, assetBreachContainer);
    }
    // getResourceName turns the numeric ID into its resource name, which keeps the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
