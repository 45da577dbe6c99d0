/*
 * Binds the report summary FAQ layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up eight required children by id and throws on
 * the first one that is missing. The toolbar is wrapped in its own binding instead of being kept
 * as a raw view. All fields are final and set once, so callers reach every child through them and
 * the whole tree through getRoot.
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
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentReportSummaryFaqBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as the layout's top RelativeLayout, and it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionParent;

  @NonNull
  public final RelativeLayout ccContentParent;

  @NonNull
  public final RelativeLayout faqRecyclerLayout;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final RecyclerView reportSummaryFaqList;

  @NonNull
  public final TextView reportSummaryFaqTitle;

  @NonNull
  public final NestedScrollView scrollableView;

  /**
   * A nested binding for the included toolbar layout, not a view; the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentReportSummaryFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionParent, @NonNull RelativeLayout ccContentParent,
      @NonNull RelativeLayout faqRecyclerLayout, @NonNull MaterialButton gotItBtn,
      @NonNull RecyclerView reportSummaryFaqList, @NonNull TextView reportSummaryFaqTitle,
      @NonNull NestedScrollView scrollableView, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionParent = actionParent;
    this.ccContentParent = ccContentParent;
    this.faqRecyclerLayout = faqRecyclerLayout;
    this.gotItBtn = gotItBtn;
    this.reportSummaryFaqList = reportSummaryFaqList;
    this.reportSummaryFaqTitle = reportSummaryFaqTitle;
    this.scrollableView = scrollableView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSummaryFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container until the
    // view is added to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSummaryFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent is passed only so the root's LayoutParams are
    // built for it, and addView below does the attaching. That path needs a non-null parent when
    // attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_summary_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSummaryFaqBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each successful lookup falls through to the next. A null result breaks out of the block with
    // id still holding the failed id, so lookups stop at the first missing view and later ones are
    // never checked.
    missingId: {
      id = R.id.action_parent;
      RelativeLayout actionParent = ViewBindings.findChildViewById(rootView, id);
      if (actionParent == null) {
        break missingId;
      }

      id = R.id.cc_content_parent;
      RelativeLayout ccContentParent = ViewBindings.findChildViewById(rootView, id);
      if (ccContentParent == null) {
        break missingId;
      }

      id = R.id.faqRecyclerLayout;
      RelativeLayout faqRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.reportSummaryFaqList;
      RecyclerView reportSummaryFaqList = ViewBindings.findChildViewById(rootView, id);
      if (reportSummaryFaqList == null) {
        break missingId;
      }

      id = R.id.reportSummaryFaqTitle;
      TextView reportSummaryFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportSummaryFaqTitle == null) {
        break missingId;
      }

      id = R.id.scrollableView;
      NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its own binding type so callers get typed access to its
      // children.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The cast assumes the inflated root is this RelativeLayout type; binding any other root
      // fails with ClassCastException.
      return new FragmentReportSummaryFaqBinding((RelativeLayout) rootView, actionParent,
          ccContentParent, faqRecyclerLayout, gotItBtn, reportSummaryFaqList, reportSummaryFaqTitle,
          scrollableView, binding_toolbar);
    }
    // getResourceName turns the failed id into its full resource name, such as one ending in
    // id/gotItBtn when the button is absent, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
