/*
 * Binds the views of the broker-site details layout into one object of typed, non-null fields. A
 * caller either inflates the layout through one of the inflate overloads, which hand the new root
 * to bind, or passes an existing root straight to bind. bind looks up each required child by id in
 * a fixed order and wraps the toolbar child in its own nested binding. It builds the object only
 * when every lookup succeeds; otherwise it throws an exception naming the first missing id.
 * getRoot returns the root, which is also exposed as pdcTopContainer.
 */
package com.zenrivio.pdc.ui.databinding;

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
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

public final class PdcBrokerSiteDetailsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind requires the root to be the
   * RelativeLayout widget type imported here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brokerSiteStatus;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnRemoveBrokerSite;

  @NonNull
  public final TextView pdcBrokerRemoveTitle;

  @NonNull
  public final RecyclerView pdcBrokerSiteDetailsList;

  @NonNull
  public final TextView pdcBrokerSiteDetailsListDesc;

  @NonNull
  public final TextView pdcBrokersListCount;

  @NonNull
  public final TextView pdcBrokersSitesDetailsDesc;

  @NonNull
  public final LinearLayout pdcCountParent;

  @NonNull
  public final TextView pdcDashboardTitle;

  @NonNull
  public final LinearLayout pdcDetailActionContainer;

  @NonNull
  public final ImageView pdcDetailsScrollIndicator;

  /**
   * Same object as the root view, not a separate child: bind fills it by casting the root, so this
   * field and getRoot always refer to one view.
   */
  @NonNull
  public final RelativeLayout pdcTopContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding for the toolbar, not a view itself; the toolbar's views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private PdcBrokerSiteDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView brokerSiteStatus, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnRemoveBrokerSite, @NonNull TextView pdcBrokerRemoveTitle,
      @NonNull RecyclerView pdcBrokerSiteDetailsList, @NonNull TextView pdcBrokerSiteDetailsListDesc,
      @NonNull TextView pdcBrokersListCount, @NonNull TextView pdcBrokersSitesDetailsDesc,
      @NonNull LinearLayout pdcCountParent, @NonNull TextView pdcDashboardTitle,
      @NonNull LinearLayout pdcDetailActionContainer, @NonNull ImageView pdcDetailsScrollIndicator,
      @NonNull RelativeLayout pdcTopContainer, @NonNull NestedScrollView scrollView,
      @NonNull PpsToolbarBinding toolbar, @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.brokerSiteStatus = brokerSiteStatus;
    this.btnClose = btnClose;
    this.btnRemoveBrokerSite = btnRemoveBrokerSite;
    this.pdcBrokerRemoveTitle = pdcBrokerRemoveTitle;
    this.pdcBrokerSiteDetailsList = pdcBrokerSiteDetailsList;
    this.pdcBrokerSiteDetailsListDesc = pdcBrokerSiteDetailsListDesc;
    this.pdcBrokersListCount = pdcBrokersListCount;
    this.pdcBrokersSitesDetailsDesc = pdcBrokersSitesDetailsDesc;
    this.pdcCountParent = pdcCountParent;
    this.pdcDashboardTitle = pdcDashboardTitle;
    this.pdcDetailActionContainer = pdcDetailActionContainer;
    this.pdcDetailsScrollIndicator = pdcDetailsScrollIndicator;
    this.pdcTopContainer = pdcTopContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcBrokerSiteDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcBrokerSiteDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately below so that inflate returns the layout root rather than the parent, and bind
    // receives that root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.pdc_broker_site_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcBrokerSiteDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break out of the labeled block the
    // exception can name the view that was not found.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw below. Only the
    // first missing id in this order is reported, even if several views are absent.
    missingId: {
      id = R.id.brokerSiteStatus;
      ImageView brokerSiteStatus = ViewBindings.findChildViewById(rootView, id);
      if (brokerSiteStatus == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRemoveBrokerSite;
      MaterialButton btnRemoveBrokerSite = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveBrokerSite == null) {
        break missingId;
      }

      id = R.id.pdcBrokerRemoveTitle;
      TextView pdcBrokerRemoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokerRemoveTitle == null) {
        break missingId;
      }

      id = R.id.pdcBrokerSiteDetailsList;
      RecyclerView pdcBrokerSiteDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokerSiteDetailsList == null) {
        break missingId;
      }

      id = R.id.pdcBrokerSiteDetailsListDesc;
      TextView pdcBrokerSiteDetailsListDesc = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokerSiteDetailsListDesc == null) {
        break missingId;
      }

      id = R.id.pdcBrokersListCount;
      TextView pdcBrokersListCount = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokersListCount == null) {
        break missingId;
      }

      id = R.id.pdcBrokersSitesDetailsDesc;
      TextView pdcBrokersSitesDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokersSitesDetailsDesc == null) {
        break missingId;
      }

      id = R.id.pdc_count_parent;
      LinearLayout pdcCountParent = ViewBindings.findChildViewById(rootView, id);
      if (pdcCountParent == null) {
        break missingId;
      }

      id = R.id.pdcDashboardTitle;
      TextView pdcDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcDashboardTitle == null) {
        break missingId;
      }

      id = R.id.pdcDetailActionContainer;
      LinearLayout pdcDetailActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdcDetailActionContainer == null) {
        break missingId;
      }

      id = R.id.pdc_details_scroll_indicator;
      ImageView pdcDetailsScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pdcDetailsScrollIndicator == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as this container. A root that is not this
      // RelativeLayout type fails with ClassCastException instead of the missing-view error.
      RelativeLayout pdcTopContainer = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and then handed to PpsToolbarBinding.bind, which builds the
      // toolbar's own binding from it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new PdcBrokerSiteDetailsFragmentBinding((RelativeLayout) rootView, brokerSiteStatus,
          btnClose, btnRemoveBrokerSite, pdcBrokerRemoveTitle, pdcBrokerSiteDetailsList,
          pdcBrokerSiteDetailsListDesc, pdcBrokersListCount, pdcBrokersSitesDetailsDesc,
          pdcCountParent, pdcDashboardTitle, pdcDetailActionContainer, pdcDetailsScrollIndicator,
          pdcTopContainer, scrollView, binding_toolbar, topContainer);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing scrollView
    // gives a message ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
