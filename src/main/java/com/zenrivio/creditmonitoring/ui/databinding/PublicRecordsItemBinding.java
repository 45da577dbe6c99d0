/*
 * Holds typed references to the three child views of the public_records_item layout, whose root is
 * a MaterialCardView. inflate inflates without attaching, adds the root to the parent only on
 * request, and then passes it to bind. bind looks up each child by id in turn and throws
 * NullPointerException naming the first id that is missing. A returned instance therefore never
 * has a null field.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.zenrivio.creditmonitoring.ui.R;

public final class PublicRecordsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView dateFiled;

  @NonNull
  public final LinearLayout publicRecordsContainer;

  private PublicRecordsItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView chapter,
      @NonNull TextView dateFiled, @NonNull LinearLayout publicRecordsContainer) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.dateFiled = dateFiled;
    this.publicRecordsContainer = publicRecordsContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself. Attaching happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.public_records_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicRecordsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block can name the view that was
    // not found. Example: it names R.id.dateFiled when chapter exists but dateFiled does not.
    missingId: {
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.dateFiled;
      TextView dateFiled = ViewBindings.findChildViewById(rootView, id);
      if (dateFiled == null) {
        break missingId;
      }

      id = R.id.publicRecordsContainer;
      LinearLayout publicRecordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicRecordsContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new PublicRecordsItemBinding((MaterialCardView) rootView, chapter, dateFiled,
          publicRecordsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
