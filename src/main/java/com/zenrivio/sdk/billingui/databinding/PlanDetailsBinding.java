/*
 * Binds a plan-details layout, rooted at a FrameLayout, that holds a selection arrow, a plan name,
 * discount and best-offer labels and a RecyclerView. The inflate overloads create the root and
 * always finish in bind, and bind can also be called on a root inflated elsewhere. bind resolves
 * six children in declaration order and keeps the id of each attempt in one local. It then either
 * returns a fully populated instance through the private constructor or throws, naming the first
 * missing id.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class PlanDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgSelectedArrow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView planName;

  /**
   * Only the RecyclerView itself is bound here, and bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvStayProtected;

  @NonNull
  public final TextView txtBestOffer;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public static PlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached. With attachToParent true and a null parent,
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  private PlanDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSelectedArrow,
      @NonNull LinearLayout linearLayout, @NonNull TextView planName,
      @NonNull RecyclerView rvStayProtected, @NonNull TextView txtBestOffer,
      @NonNull TextView txtDiscount) {
    this.root = rootView;
    this.imgSelectedArrow = imgSelectedArrow;
    this.linearLayout = linearLayout;
    this.planName = planName;
    this.rvStayProtected = rvStayProtected;
    this.txtBestOffer = txtBestOffer;
    this.txtDiscount = txtDiscount;
  }

  @NonNull
  public static PlanDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Worked example: if img_selected_arrow, linearLayout and planName resolve but
    // rv_stay_protected does not, the break leaves id at R.id.rv_stay_protected and the exception
    // reports that resource name.
    missingId: {
      id = R.id.img_selected_arrow;
      ImageView imgSelectedArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedArrow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.rv_stay_protected;
      RecyclerView rvStayProtected = ViewBindings.findChildViewById(rootView, id);
      if (rvStayProtected == null) {
        break missingId;
      }

      id = R.id.txt_best_offer;
      TextView txtBestOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtBestOffer == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      return new PlanDetailsBinding((FrameLayout) rootView, imgSelectedArrow, linearLayout, planName,
          rvStayProtected, txtBestOffer, txtDiscount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
