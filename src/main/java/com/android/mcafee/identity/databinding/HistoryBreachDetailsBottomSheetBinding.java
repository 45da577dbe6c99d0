package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

/**
 * Holds the views of history_breach_details_bottom_sheet: a LinearLayout root (parentView) with a
 * title, the reported time, the list of breached personal data and a cancel button.
 */
public final class HistoryBreachDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView breachInfoPersonalList;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView reportedTime;

  @NonNull
  public final TextView title;

  private HistoryBreachDetailsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView breachInfoPersonalList, @NonNull MaterialButton btnCancel,
      @NonNull LinearLayout parentView, @NonNull TextView reportedTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.breachInfoPersonalList = breachInfoPersonalList;
    this.btnCancel = btnCancel;
    this.parentView = parentView;
    this.reportedTime = reportedTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBreachDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBreachDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_breach_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBreachDetailsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.breachInfoPersonalList;
      RecyclerView breachInfoPersonalList = ViewBindings.findChildViewById(rootView, id);
      if (breachInfoPersonalList == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.reportedTime;
      TextView reportedTime = ViewBindings.findChildViewById(rootView, id);
      if (reportedTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HistoryBreachDetailsBottomSheetBinding((LinearLayout) rootView,
          breachInfoPersonalList, btnCancel, parentView, reportedTime, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
