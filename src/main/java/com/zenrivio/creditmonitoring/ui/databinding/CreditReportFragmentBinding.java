/*
 * Binds the credit report screen's layout to typed, final view fields, so callers reach each view
 * without repeated lookups. The inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind resolves twenty-six child views by id in a fixed order and hands
 * them to the private constructor. An instance exists only when every one of those views was
 * found; otherwise bind throws before any binding is created, and getRoot later returns the
 * outermost RelativeLayout.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.indicator.DotsIndicator;
import com.google.android.material.card.MaterialCardView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Holds only references to views; it has no state of its own beyond what bind passes in, and every
 * field is final and non-null once constructed.
 */
public final class CreditReportFragmentBinding implements ViewBinding {
  /**
   * The inflated layout's outermost view, kept private and reached through getRoot; it is a
   * different object from rootLayout, which bind finds by id among the root's descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a MaterialCardView, not a pager; the ViewPager2 in this layout is
   * creditReportsListPager.
   */
  @NonNull
  public final MaterialCardView carouselViewPager;

  @NonNull
  public final RelativeLayout creditFactor;

  @NonNull
  public final CardView creditFactorCard;

  @NonNull
  public final TextView creditFactorTitle;

  @NonNull
  public final TextView creditProviderTitle;

  @NonNull
  public final LinearLayout creditReportLayout;

  @NonNull
  public final ViewPager2 creditReportsListPager;

  @NonNull
  public final NestedScrollView creditScrollView;

  @NonNull
  public final TextView creditUpdateDate;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView drivingScoreArrow;

  @NonNull
  public final LinearLayout drivingScoreText;

  @NonNull
  public final TextView drivingScoreTitle;

  @NonNull
  public final RelativeLayout identityInsurancesContainer;

  @NonNull
  public final LinearLayout reportOverviewList;

  @NonNull
  public final TextView reportOverviewTitle;

  @NonNull
  public final TextView reportProblem;

  /**
   * A separate TextView from reportProblem with its own id; bind fails if either one is absent.
   */
  @NonNull
  public final TextView reportProblem1;

  @NonNull
  public final LinearLayout reportProblemContainer;

  @NonNull
  public final TextView reportProblemProblemText;

  @NonNull
  public final TextView reportProblemTitle;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final ImageView restorationBadge;

  @NonNull
  public final TextView restorationText;

  @NonNull
  public final TextView restorationTitle;

  /**
   * Looked up by id like the other views, so it sits under rootView rather than being rootView
   * itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument for
   * null; the constructor just stores them and does no checks of its own.
   */
  private CreditReportFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView carouselViewPager, @NonNull RelativeLayout creditFactor,
      @NonNull CardView creditFactorCard, @NonNull TextView creditFactorTitle,
      @NonNull TextView creditProviderTitle, @NonNull LinearLayout creditReportLayout,
      @NonNull ViewPager2 creditReportsListPager, @NonNull NestedScrollView creditScrollView,
      @NonNull TextView creditUpdateDate, @NonNull DotsIndicator dotsIndicator,
      @NonNull ImageView drivingScoreArrow, @NonNull LinearLayout drivingScoreText,
      @NonNull TextView drivingScoreTitle, @NonNull RelativeLayout identityInsurancesContainer,
      @NonNull LinearLayout reportOverviewList, @NonNull TextView reportOverviewTitle,
      @NonNull TextView reportProblem, @NonNull TextView reportProblem1,
      @NonNull LinearLayout reportProblemContainer, @NonNull TextView reportProblemProblemText,
      @NonNull TextView reportProblemTitle, @NonNull RecyclerView reportRecyclerView,
      @NonNull ImageView restorationBadge, @NonNull TextView restorationText,
      @NonNull TextView restorationTitle, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.carouselViewPager = carouselViewPager;
    this.creditFactor = creditFactor;
    this.creditFactorCard = creditFactorCard;
    this.creditFactorTitle = creditFactorTitle;
    this.creditProviderTitle = creditProviderTitle;
    this.creditReportLayout = creditReportLayout;
    this.creditReportsListPager = creditReportsListPager;
    this.creditScrollView = creditScrollView;
    this.creditUpdateDate = creditUpdateDate;
    this.dotsIndicator = dotsIndicator;
    this.drivingScoreArrow = drivingScoreArrow;
    this.drivingScoreText = drivingScoreText;
    this.drivingScoreTitle = drivingScoreTitle;
    this.identityInsurancesContainer = identityInsurancesContainer;
    this.reportOverviewList = reportOverviewList;
    this.reportOverviewTitle = reportOverviewTitle;
    this.reportProblem = reportProblem;
    this.reportProblem1 = reportProblem1;
    this.reportProblemContainer = reportProblemContainer;
    this.reportProblemProblemText = reportProblemProblemText;
    this.reportProblemTitle = reportProblemTitle;
    this.reportRecyclerView = reportRecyclerView;
    this.restorationBadge = restorationBadge;
    this.restorationText = restorationText;
    this.restorationTitle = restorationTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the same type bind casts the root
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static CreditReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static CreditReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only uses parent to build the root's
    // LayoutParams; attaching is done separately below, after which bind still runs on the same
    // root.
    View root = inflater.inflate(R.layout.credit_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view not found. rootView must be a
   * RelativeLayout, since it is cast when the instance is built.
   */
  @NonNull
  public static CreditReportFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still holds the
    // view that failed. Lookups run in field order: if creditFactorTitle and restorationText were
    // both absent, the error names only creditFactorTitle.
    missingId: {
      id = R.id.carouselViewPager;
      MaterialCardView carouselViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = R.id.creditFactor;
      RelativeLayout creditFactor = ViewBindings.findChildViewById(rootView, id);
      if (creditFactor == null) {
        break missingId;
      }

      id = R.id.creditFactorCard;
      CardView creditFactorCard = ViewBindings.findChildViewById(rootView, id);
      if (creditFactorCard == null) {
        break missingId;
      }

      id = R.id.creditFactorTitle;
      TextView creditFactorTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditFactorTitle == null) {
        break missingId;
      }

      id = R.id.creditProviderTitle;
      TextView creditProviderTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditProviderTitle == null) {
        break missingId;
      }

      id = R.id.creditReportLayout;
      LinearLayout creditReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditReportLayout == null) {
        break missingId;
      }

      id = R.id.creditReportsListPager;
      ViewPager2 creditReportsListPager = ViewBindings.findChildViewById(rootView, id);
      if (creditReportsListPager == null) {
        break missingId;
      }

      // The resource id is credit_scrollView while the field is creditScrollView; id names and
      // field names differ here and for dots_indicator, so search by the id when tracing a
      // failure.
      id = R.id.credit_scrollView;
      NestedScrollView creditScrollView = ViewBindings.findChildViewById(rootView, id);
      if (creditScrollView == null) {
        break missingId;
      }

      id = R.id.creditUpdateDate;
      TextView creditUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (creditUpdateDate == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.drivingScoreArrow;
      ImageView drivingScoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (drivingScoreArrow == null) {
        break missingId;
      }

      id = R.id.drivingScoreText;
      LinearLayout drivingScoreText = ViewBindings.findChildViewById(rootView, id);
      if (drivingScoreText == null) {
        break missingId;
      }

      id = R.id.drivingScoreTitle;
      TextView drivingScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (drivingScoreTitle == null) {
        break missingId;
      }

      id = R.id.identityInsurancesContainer;
      RelativeLayout identityInsurancesContainer = ViewBindings.findChildViewById(rootView, id);
      if (identityInsurancesContainer == null) {
        break missingId;
      }

      id = R.id.reportOverviewList;
      LinearLayout reportOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (reportOverviewList == null) {
        break missingId;
      }

      id = R.id.reportOverviewTitle;
      TextView reportOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportOverviewTitle == null) {
        break missingId;
      }

      id = R.id.reportProblem;
      TextView reportProblem = ViewBindings.findChildViewById(rootView, id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.reportProblem1;
      TextView reportProblem1 = ViewBindings.findChildViewById(rootView, id);
      if (reportProblem1 == null) {
        break missingId;
      }

      id = R.id.reportProblemContainer;
      LinearLayout reportProblemContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemContainer == null) {
        break missingId;
      }

      id = R.id.reportProblemProblemText;
      TextView reportProblemProblemText = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemProblemText == null) {
        break missingId;
      }

      id = R.id.reportProblemTitle;
      TextView reportProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemTitle == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.restorationBadge;
      ImageView restorationBadge = ViewBindings.findChildViewById(rootView, id);
      if (restorationBadge == null) {
        break missingId;
      }

      id = R.id.restorationText;
      TextView restorationText = ViewBindings.findChildViewById(rootView, id);
      if (restorationText == null) {
        break missingId;
      }

      id = R.id.restorationTitle;
      TextView restorationTitle = ViewBindings.findChildViewById(rootView, id);
      if (restorationTitle == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new CreditReportFragmentBinding((RelativeLayout) rootView, carouselViewPager,
          creditFactor, creditFactorCard, creditFactorTitle, creditProviderTitle, creditReportLayout,
          creditReportsListPager, creditScrollView, creditUpdateDate, dotsIndicator,
          drivingScoreArrow, drivingScoreText, drivingScoreTitle, identityInsurancesContainer,
          reportOverviewList, reportOverviewTitle, reportProblem, reportProblem1,
          reportProblemContainer, reportProblemProblemText, reportProblemTitle, reportRecyclerView,
          restorationBadge, restorationText, restorationTitle, rootLayout);
    }
    // getResourceName gives the full package:type/entry form, so a missing creditFactor yields a
    // message ending in :id/creditFactor.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
