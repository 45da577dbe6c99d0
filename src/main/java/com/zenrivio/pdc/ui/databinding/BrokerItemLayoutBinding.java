/*
 * View binding for broker_item_layout, where the root TextView is also the only bound view.
 * inflate creates the tree unattached, optionally adds it to the parent, and calls bind. bind
 * casts the root and exposes it as tvRiskSitesList.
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

public final class BrokerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRiskSitesList;

  private BrokerItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvRiskSitesList) {
    this.rootView = rootView;
    this.tvRiskSitesList = tvRiskSitesList;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means the returned root is always the inflated view
    // and never the parent.
    View root = inflater.inflate(R.layout.broker_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent together with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, because the root itself is the field. A root that is not a TextView
    // throws ClassCastException.
    TextView tvRiskSitesList = (TextView) rootView;

    return new BrokerItemLayoutBinding((TextView) rootView, tvRiskSitesList);
  }
}
