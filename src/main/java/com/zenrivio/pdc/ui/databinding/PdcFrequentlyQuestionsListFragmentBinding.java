/*
 * Binds the frequently-asked-questions screen layout: a RelativeLayout root holding a button, text
 * views, a list, a scroll container, an indicator image and an included toolbar. The inflate
 * overloads create the view tree and pass its root to bind, which finds each child by id and
 * builds the binding through the private constructor. The toolbar is the one child not stored as a
 * view; bind wraps it in its own binding object, so its inner views are reached through the
 * toolbar field. A missing child stops bind with a NullPointerException naming the absent id.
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

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

/**
 * Fields are final and assigned once by the constructor, so an instance can't be pointed at a
 * different view tree.
 */
public final class PdcFrequentlyQuestionsListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final LinearLayout creditFreezePdcContainer;

  @NonNull
  public final TextView pdcFaq;

  @NonNull
  public final RecyclerView pdcFaqList;

  @NonNull
  public final ImageView pdcFaqScrollIndicator;

  @NonNull
  public final NestedScrollView pdcFaqScrollView;

  @NonNull
  public final TextView pdcSubTitle;

  @NonNull
  public final TextView pdcTitle;

  /**
   * Holds the binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private PdcFrequentlyQuestionsListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull LinearLayout creditFreezePdcContainer,
      @NonNull TextView pdcFaq, @NonNull RecyclerView pdcFaqList,
      @NonNull ImageView pdcFaqScrollIndicator, @NonNull NestedScrollView pdcFaqScrollView,
      @NonNull TextView pdcSubTitle, @NonNull TextView pdcTitle, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.creditFreezePdcContainer = creditFreezePdcContainer;
    this.pdcFaq = pdcFaq;
    this.pdcFaqList = pdcFaqList;
    this.pdcFaqScrollIndicator = pdcFaqScrollIndicator;
    this.pdcFaqScrollView = pdcFaqScrollView;
    this.pdcSubTitle = pdcSubTitle;
    this.pdcTitle = pdcTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcFrequentlyQuestionsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcFrequentlyQuestionsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout parameters,
    // and attaching is done separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pdc_frequently_questions_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcFrequentlyQuestionsListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first view that can't be found. A break skips
    // past the return straight to the error report.
    missingId: {
      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.creditFreezePdcContainer;
      LinearLayout creditFreezePdcContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezePdcContainer == null) {
        break missingId;
      }

      id = R.id.pdcFaq;
      TextView pdcFaq = ViewBindings.findChildViewById(rootView, id);
      if (pdcFaq == null) {
        break missingId;
      }

      id = R.id.pdcFaqList;
      RecyclerView pdcFaqList = ViewBindings.findChildViewById(rootView, id);
      if (pdcFaqList == null) {
        break missingId;
      }

      id = R.id.pdc_faq_scroll_indicator;
      ImageView pdcFaqScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pdcFaqScrollIndicator == null) {
        break missingId;
      }

      id = R.id.pdc_faq_scrollView;
      NestedScrollView pdcFaqScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pdcFaqScrollView == null) {
        break missingId;
      }

      id = R.id.pdc_sub_title;
      TextView pdcSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcSubTitle == null) {
        break missingId;
      }

      id = R.id.pdc_title;
      TextView pdcTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and then handed to the toolbar binding's bind, which builds the
      // nested binding from that subtree. The nested bind runs only after the toolbar view itself
      // has been found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new PdcFrequentlyQuestionsListFragmentBinding((RelativeLayout) rootView, btnGotIt,
          creditFreezePdcContainer, pdcFaq, pdcFaqList, pdcFaqScrollIndicator, pdcFaqScrollView,
          pdcSubTitle, pdcTitle, binding_toolbar);
    }
    // Reached only through a break, so id names the first view in lookup order that was missing.
    // For example, if both pdcFaqList and the toolbar are absent, only pdcFaqList is reported,
    // because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
