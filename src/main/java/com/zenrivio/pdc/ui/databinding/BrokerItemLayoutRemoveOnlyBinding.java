/*
 * View binding for broker_item_layout_remove_only, where the root TextView is also the only bound
 * view, tvRemoveOnlyRiskSite. inflate creates the tree unattached, adds it to the parent only when
 * asked, and passes it to bind, which casts the root and stores it in both fields.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

public final class BrokerItemLayoutRemoveOnlyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRemoveOnlyRiskSite;

  private BrokerItemLayoutRemoveOnlyBinding(@NonNull TextView rootView,
      @NonNull TextView tvRemoveOnlyRiskSite) {
    this.rootView = rootView;
    this.tvRemoveOnlyRiskSite = tvRemoveOnlyRiskSite;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerItemLayoutRemoveOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerItemLayoutRemoveOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. That keeps the inflated view as the
    // return value, with the parent supplying only layout params.
    View root = inflater.inflate(R.layout.broker_item_layout_remove_only, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerItemLayoutRemoveOnlyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvRemoveOnlyRiskSite are the same object. A root of any other type fails with
    // ClassCastException.
    TextView tvRemoveOnlyRiskSite = (TextView) rootView;

    return new BrokerItemLayoutRemoveOnlyBinding((TextView) rootView, tvRemoveOnlyRiskSite);
  }
}
