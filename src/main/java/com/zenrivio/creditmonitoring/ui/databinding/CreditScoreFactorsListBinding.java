/*
 * Holds typed references to the nine child views of a score factor row whose root is a
 * MaterialCardView. Callers either inflate the layout, optionally attaching it to a parent, or
 * bind an existing view tree; both paths end in bind. bind looks up each child by id in a fixed
 * order and builds the immutable holder only when all nine are present. A missing child stops the
 * lookup at that id and raises a NullPointerException naming the resource, so a layout that drops
 * or renames one of these ids fails at bind time.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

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
import com.google.android.material.card.MaterialCardView;
import com.zenrivio.creditmonitoring.ui.R;

public final class CreditScoreFactorsListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrows;

  @NonNull
  public final LinearLayout creditScoreItemContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView factorDesc;

  @NonNull
  public final ImageView factorImage;

  @NonNull
  public final TextView scoreFactorTitle;

  @NonNull
  public final LinearLayout scoreItemContainer;

  @NonNull
  public final TextView whatCanIDoDesc;

  @NonNull
  public final TextView whatCanIDoTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CreditScoreFactorsListBinding(@NonNull MaterialCardView rootView, @NonNull ImageView arrows,
      @NonNull LinearLayout creditScoreItemContainer, @NonNull View divider,
      @NonNull TextView factorDesc, @NonNull ImageView factorImage,
      @NonNull TextView scoreFactorTitle, @NonNull LinearLayout scoreItemContainer,
      @NonNull TextView whatCanIDoDesc, @NonNull TextView whatCanIDoTitle) {
    this.rootView = rootView;
    this.arrows = arrows;
    this.creditScoreItemContainer = creditScoreItemContainer;
    this.divider = divider;
    this.factorDesc = factorDesc;
    this.factorImage = factorImage;
    this.scoreFactorTitle = scoreFactorTitle;
    this.scoreItemContainer = scoreItemContainer;
    this.whatCanIDoDesc = whatCanIDoDesc;
    this.whatCanIDoTitle = whatCanIDoTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card, which is the top view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static CreditScoreFactorsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters that a container would supply are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditScoreFactorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout root itself is returned, then
    // adds it to the parent by hand. If attachToParent is true, parent must not be null, or
    // addView throws.
    android.view.View root = inflater.inflate(R.layout.credit_score_factors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditScoreFactorsListBinding bind(@NonNull android.view.View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup stores its id first so the error path can name the view that was not found.
      // The lookups run in alphabetical order of field name, so only the first missing id is
      // reported.
      id = R.id.arrows;
      ImageView arrows = ViewBindings.findChildViewById(rootView, id);
      if (arrows == null) {
        break missingId;
      }

      id = R.id.creditScoreItemContainer;
      LinearLayout creditScoreItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreItemContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.factorDesc;
      TextView factorDesc = ViewBindings.findChildViewById(rootView, id);
      if (factorDesc == null) {
        break missingId;
      }

      id = R.id.factorImage;
      ImageView factorImage = ViewBindings.findChildViewById(rootView, id);
      if (factorImage == null) {
        break missingId;
      }

      id = R.id.scoreFactorTitle;
      TextView scoreFactorTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreFactorTitle == null) {
        break missingId;
      }

      id = R.id.scoreItemContainer;
      LinearLayout scoreItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreItemContainer == null) {
        break missingId;
      }

      id = R.id.whatCanIDoDesc;
      TextView whatCanIDoDesc = ViewBindings.findChildViewById(rootView, id);
      if (whatCanIDoDesc == null) {
        break missingId;
      }

      id = R.id.whatCanIDoTitle;
      TextView whatCanIDoTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatCanIDoTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView. A view whose root has another type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new CreditScoreFactorsListBinding((MaterialCardView) rootView, arrows,
          creditScoreItemContainer, divider, factorDesc, factorImage, scoreFactorTitle,
          scoreItemContainer, whatCanIDoDesc, whatCanIDoTitle);
    }
    // Reached only through a break. id still holds the last id tried; for example, if divider is
    // absent, the message names R.id.divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
