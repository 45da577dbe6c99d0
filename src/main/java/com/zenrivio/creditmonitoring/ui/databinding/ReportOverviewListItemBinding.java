/*
 * Holds typed references to the report_overview_list_item layout: a card root containing a title,
 * a RelativeLayout and an arrow image. inflate produces the root and passes it to bind, which
 * resolves the three children by id. bind throws NullPointerException naming the first child that
 * is missing. The card is exposed twice, through getRoot and through reportItemOverviewContainer,
 * because both refer to the same view object.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.zenrivio.creditmonitoring.ui.R;

public final class ReportOverviewListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final RelativeLayout reportItemOverview;

  /**
   * Same object as rootView. It is assigned from the root cast rather than found by a child
   * lookup.
   */
  @NonNull
  public final MaterialCardView reportItemOverviewContainer;

  @NonNull
  public final ImageView reportRightArrow;

  private ReportOverviewListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountTitle, @NonNull RelativeLayout reportItemOverview,
      @NonNull MaterialCardView reportItemOverviewContainer, @NonNull ImageView reportRightArrow) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.reportItemOverview = reportItemOverview;
    this.reportItemOverviewContainer = reportItemOverviewContainer;
    this.reportRightArrow = reportRightArrow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportOverviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportOverviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_overview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportOverviewListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.reportItemOverview;
      RelativeLayout reportItemOverview = ViewBindings.findChildViewById(rootView, id);
      if (reportItemOverview == null) {
        break missingId;
      }

      // Taken from rootView itself instead of searched among children, so it has no missing-view
      // check and id is left unchanged.
      MaterialCardView reportItemOverviewContainer = (MaterialCardView) rootView;

      id = R.id.reportRightArrow;
      ImageView reportRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (reportRightArrow == null) {
        break missingId;
      }

      // The first and fourth arguments are the same card, cast twice.
      return new ReportOverviewListItemBinding((MaterialCardView) rootView, accountTitle,
          reportItemOverview, reportItemOverviewContainer, reportRightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
