/*
 * Holds typed references to the views of the fraud_statement_items layout, whose root is an
 * androidx ConstraintLayout. Both inflate overloads end in bind, which looks up seven required
 * child views by ID. It either builds the holder or throws, naming the first ID it could not find.
 * Callers then read the public fields, and use getRoot for the view to place on screen.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FraudStatementItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBureau;

  @NonNull
  public final TextView txtBureauTitle;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtCommentsValue;

  @NonNull
  public final TextView txtDateReported;

  @NonNull
  public final TextView txtDateReportedValue;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup result.
   */
  private FraudStatementItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgBureau,
      @NonNull TextView txtBureauTitle, @NonNull TextView txtComments,
      @NonNull TextView txtCommentsValue, @NonNull TextView txtDateReported,
      @NonNull TextView txtDateReportedValue) {
    this.rootView = rootView;
    this.container = container;
    this.imgBureau = imgBureau;
    this.txtBureauTitle = txtBureauTitle;
    this.txtComments = txtComments;
    this.txtCommentsValue = txtCommentsValue;
    this.txtDateReported = txtDateReported;
    this.txtDateReportedValue = txtDateReportedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraudStatementItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraudStatementItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fraud_statement_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraudStatementItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labelled block leaves id holding
    // the ID that was not found. Lookups run in the order written and stop at the first miss.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_bureau;
      ImageView imgBureau = ViewBindings.findChildViewById(rootView, id);
      if (imgBureau == null) {
        break missingId;
      }

      id = R.id.txt_bureau_title;
      TextView txtBureauTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBureauTitle == null) {
        break missingId;
      }

      id = R.id.txtComments;
      TextView txtComments = ViewBindings.findChildViewById(rootView, id);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txtCommentsValue;
      TextView txtCommentsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsValue == null) {
        break missingId;
      }

      id = R.id.txtDateReported;
      TextView txtDateReported = ViewBindings.findChildViewById(rootView, id);
      if (txtDateReported == null) {
        break missingId;
      }

      id = R.id.txtDateReportedValue;
      TextView txtDateReportedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDateReportedValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FraudStatementItemsBinding((ConstraintLayout) rootView, container, imgBureau,
          txtBureauTitle, txtComments, txtCommentsValue, txtDateReported, txtDateReportedValue);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name of the
    // form package:id/entry, so a missing txtComments is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
