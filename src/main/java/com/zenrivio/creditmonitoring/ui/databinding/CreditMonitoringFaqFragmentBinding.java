/*
 * Inflates the credit monitoring FAQ screen and resolves its nine required child views into final
 * fields in one pass, so callers reach the title, description, icon, list, scroll view, container,
 * button and toolbar without repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind, the only place views are looked up. A caller that already has an inflated tree can
 * call bind directly. The object holds only these references, and getRoot returns the tree's
 * top-level RelativeLayout.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Instances come only from bind, so every public field is non-null once construction succeeds.
 */
public final class CreditMonitoringFaqFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView creditFaq;

  @NonNull
  public final TextView creditFaqDesc;

  @NonNull
  public final ImageView creditFaqIcon;

  @NonNull
  public final RecyclerView creditFaqList;

  @NonNull
  public final NestedScrollView creditFaqScrollView;

  @NonNull
  public final TextView creditFaqTitle;

  @NonNull
  public final RelativeLayout creditMonitoringFaqContainer;

  @NonNull
  public final MaterialButton gotitBtn;

  /**
   * Holds a nested binding for the included toolbar rather than the bare view, giving access to
   * the toolbar's own children.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private CreditMonitoringFaqFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView creditFaq, @NonNull TextView creditFaqDesc, @NonNull ImageView creditFaqIcon,
      @NonNull RecyclerView creditFaqList, @NonNull NestedScrollView creditFaqScrollView,
      @NonNull TextView creditFaqTitle, @NonNull RelativeLayout creditMonitoringFaqContainer,
      @NonNull MaterialButton gotitBtn, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.creditFaq = creditFaq;
    this.creditFaqDesc = creditFaqDesc;
    this.creditFaqIcon = creditFaqIcon;
    this.creditFaqList = creditFaqList;
    this.creditFaqScrollView = creditFaqScrollView;
    this.creditFaqTitle = creditFaqTitle;
    this.creditMonitoringFaqContainer = creditMonitoringFaqContainer;
    this.gotitBtn = gotitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditMonitoringFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so parent only supplies layout parameters, then adds
   * the view itself when asked. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static CreditMonitoringFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_monitoring_faq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditMonitoringFaqFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step stores the id before its lookup and breaks out of this block on the first null
    // result, so the code after the block knows which view was absent. For example, if
    // creditFaqIcon is missing, id still holds R.id.creditFaqIcon and the two views already found
    // are discarded.
    missingId: {
      id = R.id.creditFaq;
      TextView creditFaq = ViewBindings.findChildViewById(rootView, id);
      if (creditFaq == null) {
        break missingId;
      }

      id = R.id.creditFaqDesc;
      TextView creditFaqDesc = ViewBindings.findChildViewById(rootView, id);
      if (creditFaqDesc == null) {
        break missingId;
      }

      id = R.id.creditFaqIcon;
      ImageView creditFaqIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditFaqIcon == null) {
        break missingId;
      }

      id = R.id.creditFaqList;
      RecyclerView creditFaqList = ViewBindings.findChildViewById(rootView, id);
      if (creditFaqList == null) {
        break missingId;
      }

      id = R.id.credit_faq_scrollView;
      NestedScrollView creditFaqScrollView = ViewBindings.findChildViewById(rootView, id);
      if (creditFaqScrollView == null) {
        break missingId;
      }

      id = R.id.creditFaqTitle;
      TextView creditFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditFaqTitle == null) {
        break missingId;
      }

      id = R.id.creditMonitoringFaqContainer;
      RelativeLayout creditMonitoringFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditMonitoringFaqContainer == null) {
        break missingId;
      }

      id = R.id.gotit_btn;
      MaterialButton gotitBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotitBtn == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then bound in turn, so a child missing inside the
      // toolbar makes the nested bind throw.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a RelativeLayout; any other root raises
      // ClassCastException here.
      return new CreditMonitoringFaqFragmentBinding((RelativeLayout) rootView, creditFaq,
          creditFaqDesc, creditFaqIcon, creditFaqList, creditFaqScrollView, creditFaqTitle,
          creditMonitoringFaqContainer, gotitBtn, binding_toolbar);
    }
    // Reached only through a break; turns the recorded id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
