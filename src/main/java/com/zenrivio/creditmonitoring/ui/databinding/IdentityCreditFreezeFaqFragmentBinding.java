/*
 * Holds typed references to the views of the identity_credit_freeze_faq_fragment layout, whose
 * root is a RelativeLayout. Its views are a NestedScrollView with an indicator image, title and
 * description texts, an icon, a RecyclerView, and an included toolbar wrapped in its own binding.
 * Inflation ends in bind, which checks the nine required views in the order written. It throws
 * with the resource name of the first missing ID; otherwise callers read the public fields after
 * inflating.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class IdentityCreditFreezeFaqFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a different object from creditFreezeFaqContainer, which is a
   * RelativeLayout found among the root's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView creditFaqScrollIndicator;

  @NonNull
  public final NestedScrollView creditFaqScrollView;

  @NonNull
  public final TextView creditFreezeDesc1;

  @NonNull
  public final RelativeLayout creditFreezeFaqContainer;

  @NonNull
  public final ImageView creditFreezeIcon;

  @NonNull
  public final TextView creditFreezeTitle1;

  @NonNull
  public final RecyclerView creditFreezesFaqList;

  /**
   * Wraps the included toolbar layout, so callers use its fields rather than a plain View.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvFaqTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private IdentityCreditFreezeFaqFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView creditFaqScrollIndicator, @NonNull NestedScrollView creditFaqScrollView,
      @NonNull TextView creditFreezeDesc1, @NonNull RelativeLayout creditFreezeFaqContainer,
      @NonNull ImageView creditFreezeIcon, @NonNull TextView creditFreezeTitle1,
      @NonNull RecyclerView creditFreezesFaqList, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.creditFaqScrollIndicator = creditFaqScrollIndicator;
    this.creditFaqScrollView = creditFaqScrollView;
    this.creditFreezeDesc1 = creditFreezeDesc1;
    this.creditFreezeFaqContainer = creditFreezeFaqContainer;
    this.creditFreezeIcon = creditFreezeIcon;
    this.creditFreezeTitle1 = creditFreezeTitle1;
    this.creditFreezesFaqList = creditFreezesFaqList;
    this.toolbar = toolbar;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityCreditFreezeFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityCreditFreezeFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. When attachToParent is
    // true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.identity_credit_freeze_faq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityCreditFreezeFaqFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.credit_faq_scroll_indicator;
      ImageView creditFaqScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (creditFaqScrollIndicator == null) {
        break missingId;
      }

      id = R.id.credit_faq_scrollView;
      NestedScrollView creditFaqScrollView = ViewBindings.findChildViewById(rootView, id);
      if (creditFaqScrollView == null) {
        break missingId;
      }

      id = R.id.creditFreezeDesc1;
      TextView creditFreezeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezeDesc1 == null) {
        break missingId;
      }

      id = R.id.creditFreezeFaqContainer;
      RelativeLayout creditFreezeFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezeFaqContainer == null) {
        break missingId;
      }

      id = R.id.creditFreezeIcon;
      ImageView creditFreezeIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezeIcon == null) {
        break missingId;
      }

      id = R.id.creditFreezeTitle1;
      TextView creditFreezeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezeTitle1 == null) {
        break missingId;
      }

      id = R.id.creditFreezesFaqList;
      RecyclerView creditFreezesFaqList = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezesFaqList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, then wrapped by the toolbar binding's bind so the included layout's
      // children get typed fields too.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvFaqTitle;
      TextView tvFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be the RelativeLayout type imported in this file;
      // any other root type throws ClassCastException.
      return new IdentityCreditFreezeFaqFragmentBinding((RelativeLayout) rootView,
          creditFaqScrollIndicator, creditFaqScrollView, creditFreezeDesc1, creditFreezeFaqContainer,
          creditFreezeIcon, creditFreezeTitle1, creditFreezesFaqList, binding_toolbar, tvFaqTitle);
    }
    // For example, if creditFreezesFaqList is missing, the first six lookups pass and id still
    // holds R.id.creditFreezesFaqList. The toolbar and tvFaqTitle lookups never run, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
