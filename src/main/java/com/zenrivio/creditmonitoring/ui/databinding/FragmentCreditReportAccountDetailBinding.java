/*
 * Holds typed references to the views of the fragment_credit_report_account_detail layout, so
 * callers can reach each child without repeated lookups. Callers either call inflate, which
 * inflates the layout and hands the new root to bind, or call bind directly on a root they already
 * have. bind searches the root for each required id in a fixed order. It stops at the first id
 * that is absent and throws; otherwise it passes every found view to the private constructor,
 * which stores them in final fields. The toolbar is wrapped in its own nested binding, and getRoot
 * returns the top ConstraintLayout.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.google.android.material.tabs.TabLayout;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Every referenced view is exposed as a public final field fixed at construction, and instances
 * come only from the static inflate and bind factories because the constructor is private.
 * TextView, LinearLayout, View and MaterialButton here are the imported widget classes rather than
 * the android.widget ones, which is why the platform View is written with its full name where it
 * is needed.
 */
@SuppressWarnings("unused")
public final class FragmentCreditReportAccountDetailBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. bind casts the root view to ConstraintLayout before storing it
   * here, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Each remaining field holds the descendant that bind found under the matching R.id name. None
   * is null once construction succeeds, because bind throws before building an instance if any
   * lookup fails.
   */
  @NonNull
  public final LinearLayout acctContainer;

  @NonNull
  public final TextView acctType;

  @NonNull
  public final LinearLayout acctTypeLayout;

  @NonNull
  public final TextView acctTypeValue;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView apr;

  /**
   * The short-named text fields, such as aug, dec, jan and sep, are each looked up by the id of
   * the same name, for example R.id.aug for aug. This class stores them as plain TextViews and
   * applies no grouping or ordering among them.
   */
  @NonNull
  public final TextView aug;

  /**
   * Typed as the imported MaterialButton and found under R.id.closeButton. That id uses camel
   * case, unlike most ids here, so the layout must keep that exact spelling for the lookup to
   * succeed.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView collectionsCurrentBalance;

  @NonNull
  public final TextView collectionsCurrentBalanceValue;

  @NonNull
  public final LinearLayout containerCalendar;

  @NonNull
  public final LinearLayout containerStatus;

  @NonNull
  public final TextView creditLimit;

  @NonNull
  public final LinearLayout creditLimitLayout;

  @NonNull
  public final TextView creditLimitValue;

  @NonNull
  public final TextView creditType;

  @NonNull
  public final LinearLayout creditTypeLayout;

  @NonNull
  public final TextView creditTypeValue;

  @NonNull
  public final LinearLayout creditorContainer;

  @NonNull
  public final LinearLayout currentAmountContainer;

  @NonNull
  public final LinearLayout currentBalanceContainer;

  @NonNull
  public final TextView dateOpened;

  @NonNull
  public final LinearLayout dateOpenedContainer;

  @NonNull
  public final TextView dateOpenedValue;

  @NonNull
  public final TextView dateReported;

  @NonNull
  public final LinearLayout dateReportedContainer;

  @NonNull
  public final TextView dateReportedValue;

  @NonNull
  public final TextView dec;

  /**
   * divider, divider1 and divider2 use the imported View class, not android.view.View. bind
   * assigns findChildViewById's generic result straight to that type, so a layout element of
   * another class would fail with a ClassCastException at that assignment.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView feb;

  @NonNull
  public final TextView jan;

  @NonNull
  public final TextView jul;

  @NonNull
  public final TextView jun;

  @NonNull
  public final TextView lastPaymentDate;

  @NonNull
  public final TextView lastPaymentDateValue;

  @NonNull
  public final TextView late;

  /**
   * leftArrow and rightArrow are the only platform ImageView fields. They are found under
   * R.id.left_arrow and R.id.right_arrow.
   */
  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView mar;

  @NonNull
  public final TextView may;

  @NonNull
  public final TextView nov;

  @NonNull
  public final TextView oct;

  @NonNull
  public final TextView onTime;

  @NonNull
  public final TextView originalCreator;

  @NonNull
  public final LinearLayout originalCreatorLayout;

  @NonNull
  public final TextView originalCreatorValue;

  @NonNull
  public final TextView ownership;

  @NonNull
  public final LinearLayout ownershipLayout;

  @NonNull
  public final TextView ownershipValue;

  @NonNull
  public final LinearLayout paymentDateContainer;

  @NonNull
  public final LinearLayout paymentInfoContainer;

  @NonNull
  public final TextView phone;

  /**
   * Only the reference is stored. No adapter or layout manager is set by this class, so that setup
   * is left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView reportProblem;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView sep;

  /**
   * Material Components tab strip, stored as found. This class adds no tabs or listeners, so any
   * tab setup is left to the user of the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. bind finds the toolbar's
   * root by R.id.toolbar and wraps it with PpsToolbarBinding.bind, so the toolbar's own children
   * are reached through this object.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView txtAccountInfo;

  @NonNull
  public final TextView txtCreditId;

  @NonNull
  public final TextView txtCreditorInfo;

  @NonNull
  public final TextView txtCurrentAmount;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtInCollections;

  @NonNull
  public final TextView txtPaymentInfo;

  /**
   * Last entry in the id order shared by the fields, the constructor and bind. A new view must be
   * added consistently to the fields, the constructor parameters, the constructor body, the
   * lookups and the argument list in bind.
   */
  @NonNull
  public final TextView unknown;

  @NonNull
  public static FragmentCreditReportAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root gets no layout parameters from a container and is
    // attached nowhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditReportAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when attachToParent is true, so inflate
    // returns the layout's own root rather than the parent. parent is still passed so the root's
    // layout parameters are generated for that container.
    android.view.View root = inflater.inflate(R.layout.fragment_credit_report_account_detail, parent, false);
    // Attachment is done by hand afterwards. If attachToParent is true and parent is null, addView
    // throws a NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as the exception from bind. This happens after the
    // root may already have been added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received as rootView, already narrowed to ConstraintLayout.
    return rootLayout;
  }
  /**
   * Only bind calls this constructor. It performs no checks and copies each argument into its
   * field. Most parameters share the TextView or LinearLayout type, so the compiler cannot catch
   * two of them swapped in bind's call. The parameter order, the field order and bind's argument
   * order must therefore stay in step.
   */
  private FragmentCreditReportAccountDetailBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull LinearLayout acctContainer,
        @NonNull TextView acctType,
        @NonNull LinearLayout acctTypeLayout,
        @NonNull TextView acctTypeValue,
        @NonNull TextView address,
        @NonNull TextView apr,
        @NonNull TextView aug,
        @NonNull MaterialButton closeButton,
        @NonNull TextView collectionsCurrentBalance,
        @NonNull TextView collectionsCurrentBalanceValue,
        @NonNull LinearLayout containerCalendar,
        @NonNull LinearLayout containerStatus,
        @NonNull TextView creditLimit,
        @NonNull LinearLayout creditLimitLayout,
        @NonNull TextView creditLimitValue,
        @NonNull TextView creditType,
        @NonNull LinearLayout creditTypeLayout,
        @NonNull TextView creditTypeValue,
        @NonNull LinearLayout creditorContainer,
        @NonNull LinearLayout currentAmountContainer,
        @NonNull LinearLayout currentBalanceContainer,
        @NonNull TextView dateOpened,
        @NonNull LinearLayout dateOpenedContainer,
        @NonNull TextView dateOpenedValue,
        @NonNull TextView dateReported,
        @NonNull LinearLayout dateReportedContainer,
        @NonNull TextView dateReportedValue,
        @NonNull TextView dec,
        @NonNull View divider,
        @NonNull View divider1,
        @NonNull View divider2,
        @NonNull TextView feb,
        @NonNull TextView jan,
        @NonNull TextView jul,
        @NonNull TextView jun,
        @NonNull TextView lastPaymentDate,
        @NonNull TextView lastPaymentDateValue,
        @NonNull TextView late,
        @NonNull ImageView leftArrow,
        @NonNull TextView mar,
        @NonNull TextView may,
        @NonNull TextView nov,
        @NonNull TextView oct,
        @NonNull TextView onTime,
        @NonNull TextView originalCreator,
        @NonNull LinearLayout originalCreatorLayout,
        @NonNull TextView originalCreatorValue,
        @NonNull TextView ownership,
        @NonNull LinearLayout ownershipLayout,
        @NonNull TextView ownershipValue,
        @NonNull LinearLayout paymentDateContainer,
        @NonNull LinearLayout paymentInfoContainer,
        @NonNull TextView phone,
        @NonNull RecyclerView recyclerview,
        @NonNull TextView reportProblem,
        @NonNull ImageView rightArrow,
        @NonNull TextView sep,
        @NonNull TabLayout tabLayout,
        @NonNull PpsToolbarBinding toolbar,
        @NonNull TextView txtAccountInfo,
        @NonNull TextView txtCreditId,
        @NonNull TextView txtCreditorInfo,
        @NonNull TextView txtCurrentAmount,
        @NonNull TextView txtHeader,
        @NonNull TextView txtHistory,
        @NonNull TextView txtInCollections,
        @NonNull TextView txtPaymentInfo,
        @NonNull TextView unknown) {
    // Assignments follow the parameters one to one, and each final field is set exactly once here.
    this.rootLayout = rootLayout;
    this.acctContainer = acctContainer;
    this.acctType = acctType;
    this.acctTypeLayout = acctTypeLayout;
    this.acctTypeValue = acctTypeValue;
    this.address = address;
    this.apr = apr;
    this.aug = aug;
    this.closeButton = closeButton;
    this.collectionsCurrentBalance = collectionsCurrentBalance;
    this.collectionsCurrentBalanceValue = collectionsCurrentBalanceValue;
    this.containerCalendar = containerCalendar;
    this.containerStatus = containerStatus;
    this.creditLimit = creditLimit;
    this.creditLimitLayout = creditLimitLayout;
    this.creditLimitValue = creditLimitValue;
    this.creditType = creditType;
    this.creditTypeLayout = creditTypeLayout;
    this.creditTypeValue = creditTypeValue;
    this.creditorContainer = creditorContainer;
    this.currentAmountContainer = currentAmountContainer;
    this.currentBalanceContainer = currentBalanceContainer;
    this.dateOpened = dateOpened;
    this.dateOpenedContainer = dateOpenedContainer;
    this.dateOpenedValue = dateOpenedValue;
    this.dateReported = dateReported;
    this.dateReportedContainer = dateReportedContainer;
    this.dateReportedValue = dateReportedValue;
    this.dec = dec;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.feb = feb;
    this.jan = jan;
    this.jul = jul;
    this.jun = jun;
    this.lastPaymentDate = lastPaymentDate;
    this.lastPaymentDateValue = lastPaymentDateValue;
    this.late = late;
    this.leftArrow = leftArrow;
    this.mar = mar;
    this.may = may;
    this.nov = nov;
    this.oct = oct;
    this.onTime = onTime;
    this.originalCreator = originalCreator;
    this.originalCreatorLayout = originalCreatorLayout;
    this.originalCreatorValue = originalCreatorValue;
    this.ownership = ownership;
    this.ownershipLayout = ownershipLayout;
    this.ownershipValue = ownershipValue;
    this.paymentDateContainer = paymentDateContainer;
    this.paymentInfoContainer = paymentInfoContainer;
    this.phone = phone;
    this.recyclerview = recyclerview;
    this.reportProblem = reportProblem;
    this.rightArrow = rightArrow;
    this.sep = sep;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtAccountInfo = txtAccountInfo;
    this.txtCreditId = txtCreditId;
    this.txtCreditorInfo = txtCreditorInfo;
    this.txtCurrentAmount = txtCurrentAmount;
    this.txtHeader = txtHeader;
    this.txtHistory = txtHistory;
    this.txtInCollections = txtInCollections;
    this.txtPaymentInfo = txtPaymentInfo;
    this.unknown = unknown;
  }

  /**
   * Works on any view whose descendants include every required id. The root's own id is never
   * checked, because findChildViewById searches only below rootView. Each lookup runs in turn, and
   * the first null result jumps out of the labeled block, skipping the constructor call. For
   * example, if the layout lacked R.id.apr, the lookups for acct_container through address would
   * succeed, id would then hold R.id.apr, and the method would throw naming that resource.
   */
  @NonNull
  public static FragmentCreditReportAccountDetailBinding bind(@NonNull android.view.View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after
    // break. Each step overwrites it just before its lookup.
    int id;
    // Labeled block used as the single exit for every missing view. break skips to the error code
    // below, while the success path leaves through the return inside, so code after the block runs
    // only on failure.
    missingId: {
      id = R.id.acct_container;
      // findChildViewById returns null when no descendant has the id. It also returns null when
      // rootView is not a ViewGroup, in which case this first check already fails.
      LinearLayout acctContainer = ViewBindings.findChildViewById(rootView, id);
      if (acctContainer == null) {
        break missingId;
      }

      id = R.id.acct_type;
      TextView acctType = ViewBindings.findChildViewById(rootView, id);
      if (acctType == null) {
        break missingId;
      }

      id = R.id.acct_type_layout;
      LinearLayout acctTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (acctTypeLayout == null) {
        break missingId;
      }

      id = R.id.acct_type_value;
      TextView acctTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (acctTypeValue == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.apr;
      TextView apr = ViewBindings.findChildViewById(rootView, id);
      if (apr == null) {
        break missingId;
      }

      id = R.id.aug;
      TextView aug = ViewBindings.findChildViewById(rootView, id);
      if (aug == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.collections_current_balance;
      TextView collectionsCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (collectionsCurrentBalance == null) {
        break missingId;
      }

      id = R.id.collections_current_balance_value;
      TextView collectionsCurrentBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (collectionsCurrentBalanceValue == null) {
        break missingId;
      }

      id = R.id.container_calendar;
      LinearLayout containerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (containerCalendar == null) {
        break missingId;
      }

      id = R.id.container_status;
      LinearLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.credit_limit;
      TextView creditLimit = ViewBindings.findChildViewById(rootView, id);
      if (creditLimit == null) {
        break missingId;
      }

      id = R.id.credit_limit_layout;
      LinearLayout creditLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitLayout == null) {
        break missingId;
      }

      id = R.id.credit_limit_value;
      TextView creditLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitValue == null) {
        break missingId;
      }

      id = R.id.credit_type;
      TextView creditType = ViewBindings.findChildViewById(rootView, id);
      if (creditType == null) {
        break missingId;
      }

      id = R.id.credit_type_layout;
      LinearLayout creditTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditTypeLayout == null) {
        break missingId;
      }

      id = R.id.credit_type_value;
      TextView creditTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (creditTypeValue == null) {
        break missingId;
      }

      id = R.id.creditor_container;
      LinearLayout creditorContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditorContainer == null) {
        break missingId;
      }

      id = R.id.current_amount_container;
      LinearLayout currentAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentAmountContainer == null) {
        break missingId;
      }

      id = R.id.current_balance_container;
      LinearLayout currentBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceContainer == null) {
        break missingId;
      }

      id = R.id.date_opened;
      TextView dateOpened = ViewBindings.findChildViewById(rootView, id);
      if (dateOpened == null) {
        break missingId;
      }

      id = R.id.date_opened_container;
      LinearLayout dateOpenedContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateOpenedContainer == null) {
        break missingId;
      }

      id = R.id.date_opened_value;
      TextView dateOpenedValue = ViewBindings.findChildViewById(rootView, id);
      if (dateOpenedValue == null) {
        break missingId;
      }

      id = R.id.date_reported;
      TextView dateReported = ViewBindings.findChildViewById(rootView, id);
      if (dateReported == null) {
        break missingId;
      }

      id = R.id.date_reported_container;
      LinearLayout dateReportedContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateReportedContainer == null) {
        break missingId;
      }

      id = R.id.date_reported_value;
      TextView dateReportedValue = ViewBindings.findChildViewById(rootView, id);
      if (dateReportedValue == null) {
        break missingId;
      }

      id = R.id.dec;
      TextView dec = ViewBindings.findChildViewById(rootView, id);
      if (dec == null) {
        break missingId;
      }

      // The found view must be an instance of the imported View class. A plain platform view with
      // this id would pass the null check but fail the implicit cast on assignment.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.feb;
      TextView feb = ViewBindings.findChildViewById(rootView, id);
      if (feb == null) {
        break missingId;
      }

      id = R.id.jan;
      TextView jan = ViewBindings.findChildViewById(rootView, id);
      if (jan == null) {
        break missingId;
      }

      id = R.id.jul;
      TextView jul = ViewBindings.findChildViewById(rootView, id);
      if (jul == null) {
        break missingId;
      }

      id = R.id.jun;
      TextView jun = ViewBindings.findChildViewById(rootView, id);
      if (jun == null) {
        break missingId;
      }

      id = R.id.last_payment_date;
      TextView lastPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentDate == null) {
        break missingId;
      }

      id = R.id.last_payment_date_value;
      TextView lastPaymentDateValue = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentDateValue == null) {
        break missingId;
      }

      id = R.id.late;
      TextView late = ViewBindings.findChildViewById(rootView, id);
      if (late == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.mar;
      TextView mar = ViewBindings.findChildViewById(rootView, id);
      if (mar == null) {
        break missingId;
      }

      id = R.id.may;
      TextView may = ViewBindings.findChildViewById(rootView, id);
      if (may == null) {
        break missingId;
      }

      id = R.id.nov;
      TextView nov = ViewBindings.findChildViewById(rootView, id);
      if (nov == null) {
        break missingId;
      }

      id = R.id.oct;
      TextView oct = ViewBindings.findChildViewById(rootView, id);
      if (oct == null) {
        break missingId;
      }

      id = R.id.on_time;
      TextView onTime = ViewBindings.findChildViewById(rootView, id);
      if (onTime == null) {
        break missingId;
      }

      id = R.id.original_creator;
      TextView originalCreator = ViewBindings.findChildViewById(rootView, id);
      if (originalCreator == null) {
        break missingId;
      }

      id = R.id.original_creator_layout;
      LinearLayout originalCreatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalCreatorLayout == null) {
        break missingId;
      }

      id = R.id.original_creator_value;
      TextView originalCreatorValue = ViewBindings.findChildViewById(rootView, id);
      if (originalCreatorValue == null) {
        break missingId;
      }

      id = R.id.ownership;
      TextView ownership = ViewBindings.findChildViewById(rootView, id);
      if (ownership == null) {
        break missingId;
      }

      // This id is camel case (ownershipLayout) while its neighbours use underscores. The lookup
      // only succeeds if the layout spells it exactly this way.
      id = R.id.ownershipLayout;
      LinearLayout ownershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownershipLayout == null) {
        break missingId;
      }

      id = R.id.ownership_value;
      TextView ownershipValue = ViewBindings.findChildViewById(rootView, id);
      if (ownershipValue == null) {
        break missingId;
      }

      id = R.id.payment_date_container;
      LinearLayout paymentDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateContainer == null) {
        break missingId;
      }

      id = R.id.payment_info_container;
      LinearLayout paymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reportProblem;
      TextView reportProblem = ViewBindings.findChildViewById(rootView, id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.sep;
      TextView sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain platform view because only its root is needed here. Reading its children
      // is left to PpsToolbarBinding.bind.
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar root in its own binding object. That object, not the raw view, is what
      // the constructor receives as toolbar.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.txt_account_info;
      TextView txtAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountInfo == null) {
        break missingId;
      }

      id = R.id.txt_credit_id;
      TextView txtCreditId = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditId == null) {
        break missingId;
      }

      id = R.id.txt_creditor_info;
      TextView txtCreditorInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditorInfo == null) {
        break missingId;
      }

      id = R.id.txt_current_amount;
      TextView txtCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentAmount == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txt_in_collections;
      TextView txtInCollections = ViewBindings.findChildViewById(rootView, id);
      if (txtInCollections == null) {
        break missingId;
      }

      id = R.id.txt_payment_info;
      TextView txtPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentInfo == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every id from acct_container through unknown
      // was found under rootView.
      id = R.id.unknown;
      TextView unknown = ViewBindings.findChildViewById(rootView, id);
      if (unknown == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout; any other root type fails here with a ClassCastException even though all
      // children were found.
      return new FragmentCreditReportAccountDetailBinding((ConstraintLayout) rootView, acctContainer,
          acctType, acctTypeLayout, acctTypeValue, address, apr, aug, closeButton,
          collectionsCurrentBalance, collectionsCurrentBalanceValue, containerCalendar,
          containerStatus, creditLimit, creditLimitLayout, creditLimitValue, creditType,
          creditTypeLayout, creditTypeValue, creditorContainer, currentAmountContainer,
          currentBalanceContainer, dateOpened, dateOpenedContainer, dateOpenedValue, dateReported,
          dateReportedContainer, dateReportedValue, dec, divider, divider1, divider2, feb, jan, jul,
          jun, lastPaymentDate, lastPaymentDateValue, late, leftArrow, mar, may, nov, oct, onTime,
          originalCreator, originalCreatorLayout, originalCreatorValue, ownership, ownershipLayout,
          ownershipValue, paymentDateContainer, paymentInfoContainer, phone, recyclerview,
          reportProblem, rightArrow, sep, tabLayout, binding_toolbar, txtAccountInfo, txtCreditId,
          txtCreditorInfo, txtCurrentAmount, txtHeader, txtHistory, txtInCollections,
          txtPaymentInfo, unknown);
    }
    // Runs only after a break. getResourceName turns the failing id into its full resource name in
    // package:id/entry form, for example ending in id/acct_container, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException rather than a null return, so callers never
    // receive a binding with absent views. Only the first missing id in lookup order is reported,
    // even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
