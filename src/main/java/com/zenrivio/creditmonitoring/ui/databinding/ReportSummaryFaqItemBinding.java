/*
 * Holds typed references to the two text views of the report_summary_faq_item layout under a
 * RelativeLayout root. inflate creates the root without attaching and adds it to the parent only
 * on request. bind then finds faqDescName and faqDot by id and throws NullPointerException with
 * the resource name of the first one that is absent.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class ReportSummaryFaqItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView faqDescName;

  @NonNull
  public final TextView faqDot;

  private ReportSummaryFaqItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView faqDescName, @NonNull TextView faqDot) {
    this.rootView = rootView;
    this.faqDescName = faqDescName;
    this.faqDot = faqDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSummaryFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportSummaryFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.report_summary_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSummaryFaqItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faqDescName;
      TextView faqDescName = ViewBindings.findChildViewById(rootView, id);
      if (faqDescName == null) {
        break missingId;
      }

      id = R.id.faqDot;
      TextView faqDot = ViewBindings.findChildViewById(rootView, id);
      if (faqDot == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not this
      // RelativeLayout type.
      return new ReportSummaryFaqItemBinding((RelativeLayout) rootView, faqDescName, faqDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
