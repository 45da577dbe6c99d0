/*
 * View binding for broker_item_auto_layout, where the root is itself the only bound view, a
 * TextView. inflate builds the tree without attaching it, adds the root to the parent when asked,
 * and then calls bind. bind casts the root and stores it both as the root and as tvRiskSitesList.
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

public final class BrokerItemAutoLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRiskSitesList;

  private BrokerItemAutoLayoutBinding(@NonNull TextView rootView,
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
  public static BrokerItemAutoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerItemAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent only as a source of layout params.
    // Attaching is done explicitly below, so the inflated view is what gets returned, never the
    // parent.
    View root = inflater.inflate(R.layout.broker_item_auto_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerItemAutoLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvRiskSitesList and the root are the same object. A layout whose root is not a TextView
    // fails here with ClassCastException.
    TextView tvRiskSitesList = (TextView) rootView;

    return new BrokerItemAutoLayoutBinding((TextView) rootView, tvRiskSitesList);
  }
}
