/*
 * Holds typed references to the views of the credit report pager item layout, so callers reach
 * each child through a field instead of repeated lookups. A caller gets an instance either through
 * inflate, which builds the view tree from R.layout.credit_report_pager_item_fragment and passes
 * it to bind, or by calling bind directly on a tree it already has. bind looks up every required
 * child by resource id in a fixed order and throws at the first one it cannot find; otherwise it
 * passes all of them to the private constructor, which stores them in final fields. The root is
 * kept privately and handed out by getRoot, and nothing in the instance changes after it is built.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Implements ViewBinding, whose getRoot method is the one member this class overrides. Every
 * public field points into the same view tree that getRoot returns, so using a field after that
 * tree has been discarded keeps stale views alive.
 */
public final class CreditReportPagerItemFragmentBinding implements ViewBinding {
  /**
   * Private, so the tree is reached only through getRoot. bind casts the bound view to this
   * RelativeLayout type, which comes from the custom widget package rather than android.widget. A
   * root of any other class therefore fails with ClassCastException, but only after every child
   * lookup has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountOverviewList;

  /**
   * Typed as the androidx RecyclerView rather than a widget from the custom package, so callers
   * can set adapters and other RecyclerView options on it without a cast.
   */
  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final LinearLayout availableCredit;

  @NonNull
  public final TextView availableCreditText;

  /**
   * Both chart fields use the charting library's own classes, HorizontalBarChart here and PieChart
   * further down. Their data and styling go through that library's API rather than through the
   * widget package used by most other fields.
   */
  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final RelativeLayout chartLayout;

  @NonNull
  public final LinearLayout creditRangeChartLayout;

  @NonNull
  public final LinearLayout creditRangeValueLayout;

  @NonNull
  public final TextView creditReportOverview;

  /**
   * Held alongside creditReportOverview above. Both views always exist in the tree; nothing here
   * decides which of the two is shown, so any visibility switching between them is up to the
   * caller.
   */
  @NonNull
  public final TextView creditReportOverviewEmpty;

  @NonNull
  public final TextView creditScore;

  @NonNull
  public final LinearLayout creditScoreContainer;

  @NonNull
  public final TextView creditScoreDesc;

  /**
   * Bound from the snake_case id credit_score_excellent although the field is camelCase. The five
   * rating labels Excellent, VeryGood, Good, Fair, Poor and VeryPoor all map this way, so
   * searching the layout for the field name will not find them.
   */
  @NonNull
  public final TextView creditScoreExcellent;

  @NonNull
  public final TextView creditScoreFair;

  @NonNull
  public final TextView creditScoreGood;

  /**
   * creditScoreImg and the four numbered images that follow are five independent fields. Nothing
   * here groups them or links an image to a rating label; any pairing lives in the caller.
   */
  @NonNull
  public final ImageView creditScoreImg;

  @NonNull
  public final ImageView creditScoreImg1;

  @NonNull
  public final ImageView creditScoreImg2;

  @NonNull
  public final ImageView creditScoreImg3;

  @NonNull
  public final ImageView creditScoreImg4;

  @NonNull
  public final RelativeLayout creditScoreLayout;

  @NonNull
  public final TextView creditScorePoor;

  @NonNull
  public final TextView creditScoreRating;

  @NonNull
  public final TextView creditScoreText;

  @NonNull
  public final TextView creditScoreTitle;

  @NonNull
  public final TextView creditScoreVeryGood;

  @NonNull
  public final TextView creditScoreVeryPoor;

  @NonNull
  public final LinearLayout creditUsed;

  @NonNull
  public final TextView creditUsedText;

  @NonNull
  public final TextView creditUsedTitle;

  /**
   * Six ellipse images are bound one by one, blue, blue debt, gray, green, red and yellow. Like
   * every other child, each is required, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ellipseBlue;

  @NonNull
  public final ImageView ellipseBlueDebt;

  @NonNull
  public final ImageView ellipseGray;

  @NonNull
  public final ImageView ellipseGreen;

  @NonNull
  public final ImageView ellipseRed;

  @NonNull
  public final ImageView ellipseYellow;

  /**
   * Typed as the View class from the custom widget package, not android.view.View. That is why
   * this file spells android.view.View in full wherever the platform class is meant, as in inflate
   * and bind.
   */
  @NonNull
  public final View emptyChart;

  /**
   * The financials, revolving credit and installment groups each bind a container together with
   * their title, text and empty-state views as separate fields, so showing or hiding a whole group
   * means touching the container rather than each child.
   */
  @NonNull
  public final RelativeLayout financialsContainer;

  @NonNull
  public final TextView financialsCreditEmpty;

  @NonNull
  public final TextView financialsTitle;

  @NonNull
  public final TextView installmentLoans;

  @NonNull
  public final LinearLayout installmentLoansLayout;

  @NonNull
  public final TextView installmentLoansText;

  @NonNull
  public final TextView mortgages;

  @NonNull
  public final LinearLayout mortgagesLayout;

  @NonNull
  public final TextView mortgagesText;

  @NonNull
  public final LinearLayout otherDebtLayout;

  @NonNull
  public final TextView otherDebts;

  @NonNull
  public final TextView otherDebtsText;

  @NonNull
  public final PieChart pieChartView;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView resolveCreditEmpty;

  @NonNull
  public final RelativeLayout resolvingCreditContainer;

  @NonNull
  public final TextView revolvingCredit;

  @NonNull
  public final LinearLayout revolvingCreditLayout;

  @NonNull
  public final TextView revolvingCreditText;

  /**
   * Plain android.widget.SeekBar, not a custom widget. The five seek bars are declared in
   * alphabetical order, Five, Four, One, Three, Two, so their field order says nothing about their
   * order on screen.
   */
  @NonNull
  public final SeekBar seekBarFive;

  @NonNull
  public final SeekBar seekBarFour;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final SeekBar seekBarOne;

  @NonNull
  public final SeekBar seekBarThree;

  @NonNull
  public final SeekBar seekBarTwo;

  /**
   * Bound from the snake_case id text_view_progress, the only field here whose id spells out the
   * word view.
   */
  @NonNull
  public final TextView textViewProgress;

  @NonNull
  public final TextView totalDebtTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only once every
   * lookup has returned non-null. The parameters arrive in the same order as the fields, and each
   * one is stored unchanged.
   */
  private CreditReportPagerItemFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountOverviewList, @NonNull RecyclerView accountRecyclerView,
      @NonNull LinearLayout availableCredit, @NonNull TextView availableCreditText,
      @NonNull HorizontalBarChart barChart, @NonNull RelativeLayout chartLayout,
      @NonNull LinearLayout creditRangeChartLayout, @NonNull LinearLayout creditRangeValueLayout,
      @NonNull TextView creditReportOverview, @NonNull TextView creditReportOverviewEmpty,
      @NonNull TextView creditScore, @NonNull LinearLayout creditScoreContainer,
      @NonNull TextView creditScoreDesc, @NonNull TextView creditScoreExcellent,
      @NonNull TextView creditScoreFair, @NonNull TextView creditScoreGood,
      @NonNull ImageView creditScoreImg, @NonNull ImageView creditScoreImg1,
      @NonNull ImageView creditScoreImg2, @NonNull ImageView creditScoreImg3,
      @NonNull ImageView creditScoreImg4, @NonNull RelativeLayout creditScoreLayout,
      @NonNull TextView creditScorePoor, @NonNull TextView creditScoreRating,
      @NonNull TextView creditScoreText, @NonNull TextView creditScoreTitle,
      @NonNull TextView creditScoreVeryGood, @NonNull TextView creditScoreVeryPoor,
      @NonNull LinearLayout creditUsed, @NonNull TextView creditUsedText,
      @NonNull TextView creditUsedTitle, @NonNull ImageView ellipseBlue,
      @NonNull ImageView ellipseBlueDebt, @NonNull ImageView ellipseGray,
      @NonNull ImageView ellipseGreen, @NonNull ImageView ellipseRed, @NonNull ImageView ellipseYellow,
      @NonNull View emptyChart, @NonNull RelativeLayout financialsContainer,
      @NonNull TextView financialsCreditEmpty, @NonNull TextView financialsTitle,
      @NonNull TextView installmentLoans, @NonNull LinearLayout installmentLoansLayout,
      @NonNull TextView installmentLoansText, @NonNull TextView mortgages,
      @NonNull LinearLayout mortgagesLayout, @NonNull TextView mortgagesText,
      @NonNull LinearLayout otherDebtLayout, @NonNull TextView otherDebts,
      @NonNull TextView otherDebtsText, @NonNull PieChart pieChartView,
      @NonNull RelativeLayout progressBarLayout, @NonNull TextView resolveCreditEmpty,
      @NonNull RelativeLayout resolvingCreditContainer, @NonNull TextView revolvingCredit,
      @NonNull LinearLayout revolvingCreditLayout, @NonNull TextView revolvingCreditText,
      @NonNull SeekBar seekBarFive, @NonNull SeekBar seekBarFour,
      @NonNull LinearLayout seekBarLayout, @NonNull SeekBar seekBarOne,
      @NonNull SeekBar seekBarThree, @NonNull SeekBar seekBarTwo, @NonNull TextView textViewProgress,
      @NonNull TextView totalDebtTitle) {
    // Only assignments follow. No view is modified and no listener is set, so building the binding
    // has no visible effect on the layout.
    this.rootView = rootView;
    this.accountOverviewList = accountOverviewList;
    this.accountRecyclerView = accountRecyclerView;
    this.availableCredit = availableCredit;
    this.availableCreditText = availableCreditText;
    this.barChart = barChart;
    this.chartLayout = chartLayout;
    this.creditRangeChartLayout = creditRangeChartLayout;
    this.creditRangeValueLayout = creditRangeValueLayout;
    this.creditReportOverview = creditReportOverview;
    this.creditReportOverviewEmpty = creditReportOverviewEmpty;
    this.creditScore = creditScore;
    this.creditScoreContainer = creditScoreContainer;
    this.creditScoreDesc = creditScoreDesc;
    this.creditScoreExcellent = creditScoreExcellent;
    this.creditScoreFair = creditScoreFair;
    this.creditScoreGood = creditScoreGood;
    this.creditScoreImg = creditScoreImg;
    this.creditScoreImg1 = creditScoreImg1;
    this.creditScoreImg2 = creditScoreImg2;
    this.creditScoreImg3 = creditScoreImg3;
    this.creditScoreImg4 = creditScoreImg4;
    this.creditScoreLayout = creditScoreLayout;
    this.creditScorePoor = creditScorePoor;
    this.creditScoreRating = creditScoreRating;
    this.creditScoreText = creditScoreText;
    this.creditScoreTitle = creditScoreTitle;
    this.creditScoreVeryGood = creditScoreVeryGood;
    this.creditScoreVeryPoor = creditScoreVeryPoor;
    this.creditUsed = creditUsed;
    this.creditUsedText = creditUsedText;
    this.creditUsedTitle = creditUsedTitle;
    this.ellipseBlue = ellipseBlue;
    this.ellipseBlueDebt = ellipseBlueDebt;
    this.ellipseGray = ellipseGray;
    this.ellipseGreen = ellipseGreen;
    this.ellipseRed = ellipseRed;
    this.ellipseYellow = ellipseYellow;
    this.emptyChart = emptyChart;
    this.financialsContainer = financialsContainer;
    this.financialsCreditEmpty = financialsCreditEmpty;
    this.financialsTitle = financialsTitle;
    this.installmentLoans = installmentLoans;
    this.installmentLoansLayout = installmentLoansLayout;
    this.installmentLoansText = installmentLoansText;
    this.mortgages = mortgages;
    this.mortgagesLayout = mortgagesLayout;
    this.mortgagesText = mortgagesText;
    this.otherDebtLayout = otherDebtLayout;
    this.otherDebts = otherDebts;
    this.otherDebtsText = otherDebtsText;
    this.pieChartView = pieChartView;
    this.progressBarLayout = progressBarLayout;
    this.resolveCreditEmpty = resolveCreditEmpty;
    this.resolvingCreditContainer = resolvingCreditContainer;
    this.revolvingCredit = revolvingCredit;
    this.revolvingCreditLayout = revolvingCreditLayout;
    this.revolvingCreditText = revolvingCreditText;
    this.seekBarFive = seekBarFive;
    this.seekBarFour = seekBarFour;
    this.seekBarLayout = seekBarLayout;
    this.seekBarOne = seekBarOne;
    this.seekBarThree = seekBarThree;
    this.seekBarTwo = seekBarTwo;
    this.textViewProgress = textViewProgress;
    this.totalDebtTitle = totalDebtTitle;
  }

  /**
   * Returns the narrower RelativeLayout type where ViewBinding declares a plain view, so callers
   * can use layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object every time, the one bind received, so it is identical to the view
    // that was inflated or passed to bind.
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attachment. The inflated root therefore
   * gets no layout params from any container, which matters if its size is meant to come from a
   * parent.
   */
  @NonNull
  public static CreditReportPagerItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditReportPagerItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params that suit that parent type. Inflating this way
    // also makes the call return the layout's own root rather than the parent, and bind needs that
    // root.
    android.view.View root = inflater.inflate(R.layout.credit_report_pager_item_fragment, parent, false);
    // Attaching happens here by hand, after inflation. parent must be non-null whenever
    // attachToParent is true, or this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required child is absent, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Does no inflation and works on any existing tree. rootView must be this layout's root, a
   * RelativeLayout from the custom widget package, and must contain every listed id among its
   * descendants.
   */
  @NonNull
  public static CreditReportPagerItemFragmentBinding bind(@NonNull android.view.View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // A successful run returns from inside this labeled block, so the statements after it run only
    // when a break fired. When that happens, id still holds the id that failed.
    missingId: {
      // The lookups follow field order, and that order decides which id is reported when several
      // views are absent. For example, if both barChart and pieChartView were gone, id would still
      // be R.id.barChart when the break fires, and pieChartView would never be looked up.
      id = R.id.accountOverviewList;
      // findChildViewById infers its result type from the local variable. A view that has the
      // right id but a different class fails with ClassCastException at this assignment instead of
      // returning null.
      RelativeLayout accountOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (accountOverviewList == null) {
        break missingId;
      }

      id = R.id.accountRecyclerView;
      RecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      id = R.id.availableCredit;
      LinearLayout availableCredit = ViewBindings.findChildViewById(rootView, id);
      if (availableCredit == null) {
        break missingId;
      }

      id = R.id.availableCreditText;
      TextView availableCreditText = ViewBindings.findChildViewById(rootView, id);
      if (availableCreditText == null) {
        break missingId;
      }

      id = R.id.barChart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      RelativeLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.creditRangeChartLayout;
      LinearLayout creditRangeChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditRangeChartLayout == null) {
        break missingId;
      }

      id = R.id.creditRangeValueLayout;
      LinearLayout creditRangeValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditRangeValueLayout == null) {
        break missingId;
      }

      id = R.id.creditReportOverview;
      TextView creditReportOverview = ViewBindings.findChildViewById(rootView, id);
      if (creditReportOverview == null) {
        break missingId;
      }

      id = R.id.creditReportOverviewEmpty;
      TextView creditReportOverviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (creditReportOverviewEmpty == null) {
        break missingId;
      }

      id = R.id.creditScore;
      TextView creditScore = ViewBindings.findChildViewById(rootView, id);
      if (creditScore == null) {
        break missingId;
      }

      id = R.id.creditScoreContainer;
      LinearLayout creditScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreContainer == null) {
        break missingId;
      }

      id = R.id.creditScoreDesc;
      TextView creditScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreDesc == null) {
        break missingId;
      }

      // This and the other rating-label lookups pass snake_case R.id constants, while most other
      // lookups use camelCase ids. The two naming styles sit side by side in the same layout.
      id = R.id.credit_score_excellent;
      TextView creditScoreExcellent = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreExcellent == null) {
        break missingId;
      }

      id = R.id.credit_score_fair;
      TextView creditScoreFair = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreFair == null) {
        break missingId;
      }

      id = R.id.credit_score_good;
      TextView creditScoreGood = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreGood == null) {
        break missingId;
      }

      id = R.id.creditScoreImg;
      ImageView creditScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreImg == null) {
        break missingId;
      }

      id = R.id.creditScoreImg1;
      ImageView creditScoreImg1 = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreImg1 == null) {
        break missingId;
      }

      id = R.id.creditScoreImg2;
      ImageView creditScoreImg2 = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreImg2 == null) {
        break missingId;
      }

      id = R.id.creditScoreImg3;
      ImageView creditScoreImg3 = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreImg3 == null) {
        break missingId;
      }

      id = R.id.creditScoreImg4;
      ImageView creditScoreImg4 = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreImg4 == null) {
        break missingId;
      }

      id = R.id.creditScoreLayout;
      RelativeLayout creditScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreLayout == null) {
        break missingId;
      }

      id = R.id.credit_score_poor;
      TextView creditScorePoor = ViewBindings.findChildViewById(rootView, id);
      if (creditScorePoor == null) {
        break missingId;
      }

      id = R.id.creditScoreRating;
      TextView creditScoreRating = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreRating == null) {
        break missingId;
      }

      id = R.id.creditScoreText;
      TextView creditScoreText = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreText == null) {
        break missingId;
      }

      id = R.id.creditScoreTitle;
      TextView creditScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreTitle == null) {
        break missingId;
      }

      id = R.id.credit_score_very_good;
      TextView creditScoreVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreVeryGood == null) {
        break missingId;
      }

      id = R.id.credit_score_very_poor;
      TextView creditScoreVeryPoor = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreVeryPoor == null) {
        break missingId;
      }

      id = R.id.creditUsed;
      LinearLayout creditUsed = ViewBindings.findChildViewById(rootView, id);
      if (creditUsed == null) {
        break missingId;
      }

      id = R.id.creditUsedText;
      TextView creditUsedText = ViewBindings.findChildViewById(rootView, id);
      if (creditUsedText == null) {
        break missingId;
      }

      id = R.id.creditUsedTitle;
      TextView creditUsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditUsedTitle == null) {
        break missingId;
      }

      id = R.id.ellipseBlue;
      ImageView ellipseBlue = ViewBindings.findChildViewById(rootView, id);
      if (ellipseBlue == null) {
        break missingId;
      }

      id = R.id.ellipseBlueDebt;
      ImageView ellipseBlueDebt = ViewBindings.findChildViewById(rootView, id);
      if (ellipseBlueDebt == null) {
        break missingId;
      }

      id = R.id.ellipseGray;
      ImageView ellipseGray = ViewBindings.findChildViewById(rootView, id);
      if (ellipseGray == null) {
        break missingId;
      }

      id = R.id.ellipseGreen;
      ImageView ellipseGreen = ViewBindings.findChildViewById(rootView, id);
      if (ellipseGreen == null) {
        break missingId;
      }

      id = R.id.ellipseRed;
      ImageView ellipseRed = ViewBindings.findChildViewById(rootView, id);
      if (ellipseRed == null) {
        break missingId;
      }

      id = R.id.ellipseYellow;
      ImageView ellipseYellow = ViewBindings.findChildViewById(rootView, id);
      if (ellipseYellow == null) {
        break missingId;
      }

      // Resolves to the custom widget View type declared for emptyChart, so a platform view with
      // this id would fail the implicit cast rather than the null check.
      id = R.id.emptyChart;
      View emptyChart = ViewBindings.findChildViewById(rootView, id);
      if (emptyChart == null) {
        break missingId;
      }

      id = R.id.financialsContainer;
      RelativeLayout financialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (financialsContainer == null) {
        break missingId;
      }

      id = R.id.financialsCreditEmpty;
      TextView financialsCreditEmpty = ViewBindings.findChildViewById(rootView, id);
      if (financialsCreditEmpty == null) {
        break missingId;
      }

      id = R.id.financialsTitle;
      TextView financialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (financialsTitle == null) {
        break missingId;
      }

      id = R.id.installmentLoans;
      TextView installmentLoans = ViewBindings.findChildViewById(rootView, id);
      if (installmentLoans == null) {
        break missingId;
      }

      id = R.id.installmentLoansLayout;
      LinearLayout installmentLoansLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentLoansLayout == null) {
        break missingId;
      }

      id = R.id.installmentLoansText;
      TextView installmentLoansText = ViewBindings.findChildViewById(rootView, id);
      if (installmentLoansText == null) {
        break missingId;
      }

      id = R.id.mortgages;
      TextView mortgages = ViewBindings.findChildViewById(rootView, id);
      if (mortgages == null) {
        break missingId;
      }

      id = R.id.mortgagesLayout;
      LinearLayout mortgagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mortgagesLayout == null) {
        break missingId;
      }

      id = R.id.mortgagesText;
      TextView mortgagesText = ViewBindings.findChildViewById(rootView, id);
      if (mortgagesText == null) {
        break missingId;
      }

      id = R.id.otherDebtLayout;
      LinearLayout otherDebtLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherDebtLayout == null) {
        break missingId;
      }

      id = R.id.otherDebts;
      TextView otherDebts = ViewBindings.findChildViewById(rootView, id);
      if (otherDebts == null) {
        break missingId;
      }

      id = R.id.otherDebtsText;
      TextView otherDebtsText = ViewBindings.findChildViewById(rootView, id);
      if (otherDebtsText == null) {
        break missingId;
      }

      // Like barChart, this lookup needs the charting library's class at runtime. A layout that
      // used a different chart view under this id would fail with ClassCastException here.
      id = R.id.pieChartView;
      PieChart pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.resolveCreditEmpty;
      TextView resolveCreditEmpty = ViewBindings.findChildViewById(rootView, id);
      if (resolveCreditEmpty == null) {
        break missingId;
      }

      id = R.id.resolvingCreditContainer;
      RelativeLayout resolvingCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (resolvingCreditContainer == null) {
        break missingId;
      }

      id = R.id.revolvingCredit;
      TextView revolvingCredit = ViewBindings.findChildViewById(rootView, id);
      if (revolvingCredit == null) {
        break missingId;
      }

      id = R.id.revolvingCreditLayout;
      LinearLayout revolvingCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (revolvingCreditLayout == null) {
        break missingId;
      }

      id = R.id.revolvingCreditText;
      TextView revolvingCreditText = ViewBindings.findChildViewById(rootView, id);
      if (revolvingCreditText == null) {
        break missingId;
      }

      id = R.id.seekBarFive;
      SeekBar seekBarFive = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFive == null) {
        break missingId;
      }

      id = R.id.seekBarFour;
      SeekBar seekBarFour = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFour == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      LinearLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.seekBarOne;
      SeekBar seekBarOne = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOne == null) {
        break missingId;
      }

      id = R.id.seekBarThree;
      SeekBar seekBarThree = ViewBindings.findChildViewById(rootView, id);
      if (seekBarThree == null) {
        break missingId;
      }

      id = R.id.seekBarTwo;
      SeekBar seekBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTwo == null) {
        break missingId;
      }

      // The layout id is text_view_progress while the field is textViewProgress. Keep the two in
      // step when renaming either one.
      id = R.id.text_view_progress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every child was found, so the
      // constructor call that follows runs only with non-null arguments.
      id = R.id.totalDebtTitle;
      TextView totalDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalDebtTitle == null) {
        break missingId;
      }

      // The cast of rootView is the only check on the root's own type. It runs after all 66 child
      // lookups, so a wrongly typed root is reported only after they all succeed.
      return new CreditReportPagerItemFragmentBinding((RelativeLayout) rootView, accountOverviewList,
          accountRecyclerView, availableCredit, availableCreditText, barChart, chartLayout,
          creditRangeChartLayout, creditRangeValueLayout, creditReportOverview,
          creditReportOverviewEmpty, creditScore, creditScoreContainer, creditScoreDesc,
          creditScoreExcellent, creditScoreFair, creditScoreGood, creditScoreImg, creditScoreImg1,
          creditScoreImg2, creditScoreImg3, creditScoreImg4, creditScoreLayout, creditScorePoor,
          creditScoreRating, creditScoreText, creditScoreTitle, creditScoreVeryGood,
          creditScoreVeryPoor, creditUsed, creditUsedText, creditUsedTitle, ellipseBlue,
          ellipseBlueDebt, ellipseGray, ellipseGreen, ellipseRed, ellipseYellow, emptyChart,
          financialsContainer, financialsCreditEmpty, financialsTitle, installmentLoans,
          installmentLoansLayout, installmentLoansText, mortgages, mortgagesLayout, mortgagesText,
          otherDebtLayout, otherDebts, otherDebtsText, pieChartView, progressBarLayout,
          resolveCreditEmpty, resolvingCreditContainer, revolvingCredit, revolvingCreditLayout,
          revolvingCreditText, seekBarFive, seekBarFour, seekBarLayout, seekBarOne, seekBarThree,
          seekBarTwo, textViewProgress, totalDebtTitle);
    }
    // Turns the numeric id into a readable name of the form package:id/entry for the message.
    // getResourceName throws Resources.NotFoundException if id does not belong to the resources of
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is signalled with NullPointerException rather than a checked exception. Callers that
    // want to recover must catch that type, and the message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
