/*
 * View binding for custom_pdc_broker_tab: a LinearLayout root, also exposed as llCustomTab, that
 * holds the TextViews tv_count and tv_title. inflate builds the tree unattached and calls bind.
 * bind looks up each child by id in order, and at the first one not found it leaves the labeled
 * block and throws with that view's resource name.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

public final class CustomPdcBrokerTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llCustomTab;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private CustomPdcBrokerTabBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llCustomTab, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.llCustomTab = llCustomTab;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CustomPdcBrokerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPdcBrokerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. Attaching happens below, so the inflated root is what
    // bind receives.
    View root = inflater.inflate(R.layout.custom_pdc_broker_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPdcBrokerTabBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each break skips the return and goes to the error path. The binding is built only when every
    // lookup succeeds.
    missingId: {
      // llCustomTab needs no lookup because it is the root. A root that is not a LinearLayout
      // throws ClassCastException before any id is checked.
      LinearLayout llCustomTab = (LinearLayout) rootView;
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomPdcBrokerTabBinding((LinearLayout) rootView, llCustomTab, tvCount, tvTitle);
    }
    // Example: if tv_count is found but tv_title is not, id still equals R.id.tv_title, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
