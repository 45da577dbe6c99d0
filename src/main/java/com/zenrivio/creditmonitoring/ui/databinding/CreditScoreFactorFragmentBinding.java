/*
 * Binds the credit score factor screen's layout: a ConstraintLayout root with a scrolling area, a
 * factor list, two buttons and an included toolbar. bind looks up each child in order, uses the
 * root itself as parentView, and wraps the toolbar view in a PpsToolbarBinding before building the
 * instance. Any missing child makes bind throw a NullPointerException carrying that child's
 * resource name, so no partly filled binding is ever returned.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class CreditScoreFactorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout creditScoreLayout;

  @NonNull
  public final TextView creditScoreTitle;

  @NonNull
  public final ConstraintLayout factorsLayout;

  @NonNull
  public final RecyclerView factorsView;

  /**
   * gotItBtn and gotItButton are distinct buttons with separate ids; bind requires both to be
   * present.
   */
  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final MaterialButton gotItButton;

  /**
   * The same object as rootView and getRoot; it is never searched for by id.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final NestedScrollView scrollableView;

  /**
   * A nested binding for the included toolbar layout, not a view itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private CreditScoreFactorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout creditScoreLayout, @NonNull TextView creditScoreTitle,
      @NonNull ConstraintLayout factorsLayout, @NonNull RecyclerView factorsView,
      @NonNull MaterialButton gotItBtn, @NonNull MaterialButton gotItButton,
      @NonNull ConstraintLayout parentView, @NonNull NestedScrollView scrollableView,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.creditScoreLayout = creditScoreLayout;
    this.creditScoreTitle = creditScoreTitle;
    this.factorsLayout = factorsLayout;
    this.factorsView = factorsView;
    this.gotItBtn = gotItBtn;
    this.gotItButton = gotItButton;
    this.parentView = parentView;
    this.scrollableView = scrollableView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditScoreFactorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it directly
   * after inflating with attach false.
   */
  @NonNull
  public static CreditScoreFactorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_score_factor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditScoreFactorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.creditScoreLayout;
      ConstraintLayout creditScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreLayout == null) {
        break missingId;
      }

      // Resource id credit_score_title backs the field creditScoreTitle.
      id = R.id.credit_score_title;
      TextView creditScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreTitle == null) {
        break missingId;
      }

      id = R.id.factorsLayout;
      ConstraintLayout factorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (factorsLayout == null) {
        break missingId;
      }

      id = R.id.factorsView;
      RecyclerView factorsView = ViewBindings.findChildViewById(rootView, id);
      if (factorsView == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it needs no null check and can never be the
      // missing view; the cast throws ClassCastException if the root is not this ConstraintLayout
      // type.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.scrollableView;
      NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar's root is found as a plain View, then PpsToolbarBinding.bind resolves
      // the views inside it and may throw its own missing-view error.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new CreditScoreFactorFragmentBinding((ConstraintLayout) rootView, creditScoreLayout,
          creditScoreTitle, factorsLayout, factorsView, gotItBtn, gotItButton, parentView,
          scrollableView, binding_toolbar);
    }
    // id holds the last id assigned, which is the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
