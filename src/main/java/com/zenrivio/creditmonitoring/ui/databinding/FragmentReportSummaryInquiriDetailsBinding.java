/*
 * Binds the report summary's inquiry details layout to typed fields: the contact, address and
 * phone text views, a details container, the scroll view and the toolbar binding. inflate creates
 * the tree from the layout resource and passes it to bind. bind resolves ten required children in
 * a fixed order and throws on the first one that is absent. The constructor is private and only
 * bind calls it, so every instance holds a full set of non-null views.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentReportSummaryInquiriDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final LinearLayout inquiriesDetail;

  @NonNull
  public final TextView reportProblem;

  @NonNull
  public final NestedScrollView scrollableView;

  @NonNull
  public final TextView subscriberName;

  /**
   * A nested binding for the included toolbar layout rather than a view; its inner views are
   * reached through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberValue;

  /**
   * Called only from bind, after every lookup has returned a non-null view; it just stores the
   * references.
   */
  private FragmentReportSummaryInquiriDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactInfo, @NonNull LinearLayout inquiriesDetail,
      @NonNull TextView reportProblem, @NonNull NestedScrollView scrollableView,
      @NonNull TextView subscriberName, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressValue,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneNumberValue) {
    this.rootView = rootView;
    this.contactInfo = contactInfo;
    this.inquiriesDetail = inquiriesDetail;
    this.reportProblem = reportProblem;
    this.scrollableView = scrollableView;
    this.subscriberName = subscriberName;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberValue = tvPhoneNumberValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSummaryInquiriDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and has no LayoutParams from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSummaryInquiriDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_report_summary_inquiri_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSummaryInquiriDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still set to the view that failed, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.contactInfo;
      TextView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.inquiriesDetail;
      LinearLayout inquiriesDetail = ViewBindings.findChildViewById(rootView, id);
      if (inquiriesDetail == null) {
        break missingId;
      }

      id = R.id.reportProblem;
      TextView reportProblem = ViewBindings.findChildViewById(rootView, id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.scrollableView;
      NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.subscriberName;
      TextView subscriberName = ViewBindings.findChildViewById(rootView, id);
      if (subscriberName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Here the toolbar is wrapped partway through the sequence, so PpsToolbarBinding.bind runs
      // before tvAddress and the remaining text views are looked up.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressValue;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberValue;
      TextView tvPhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be this RelativeLayout type; any other root fails
      // with ClassCastException.
      return new FragmentReportSummaryInquiriDetailsBinding((RelativeLayout) rootView, contactInfo,
          inquiriesDetail, reportProblem, scrollableView, subscriberName, binding_toolbar,
          tvAddress, tvAddressValue, tvPhoneNumber, tvPhoneNumberValue);
    }
    // getResourceName gives the full resource name of the failed id. For example, a layout without
    // contactInfo produces a message ending in id/contactInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
