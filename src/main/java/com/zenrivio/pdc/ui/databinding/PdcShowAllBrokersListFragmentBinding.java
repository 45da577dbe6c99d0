/*
 * Holds typed references to the views of the "show all brokers" screen, whose root is a
 * RelativeLayout. inflate builds the tree from the layout resource and passes it to bind. bind
 * fetches each required child by id in a fixed order and wraps the toolbar in a PpsToolbarBinding.
 * The first lookup that returns null stops the sequence and produces a NullPointerException
 * carrying that id's resource name. One field, pdcTopContainer, needs no lookup because it is the
 * root view itself.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

public final class PdcShowAllBrokersListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRunAnotherScan;

  @NonNull
  public final TextView pdcAllBrokersDesc;

  @NonNull
  public final TextView pdcAllBrokersTitle;

  /**
   * Refers to the same object as rootView, as bind assigns it from the root.
   */
  @NonNull
  public final RelativeLayout pdcTopContainer;

  @NonNull
  public final RecyclerView rvpdcShowAllBrokersList;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout topContainer;

  private PdcShowAllBrokersListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRunAnotherScan, @NonNull TextView pdcAllBrokersDesc,
      @NonNull TextView pdcAllBrokersTitle, @NonNull RelativeLayout pdcTopContainer,
      @NonNull RecyclerView rvpdcShowAllBrokersList, @NonNull PpsToolbarBinding toolbar,
      @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.btnRunAnotherScan = btnRunAnotherScan;
    this.pdcAllBrokersDesc = pdcAllBrokersDesc;
    this.pdcAllBrokersTitle = pdcAllBrokersTitle;
    this.pdcTopContainer = pdcTopContainer;
    this.rvpdcShowAllBrokersList = rvpdcShowAllBrokersList;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcShowAllBrokersListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root element gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcShowAllBrokersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pdc_show_all_brokers_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcShowAllBrokersListFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after a break reports the right one.
    int id;
    // Any failed lookup breaks to the throw after this block. Returning requires every view to be
    // present.
    missingId: {
      id = R.id.btnRunAnotherScan;
      MaterialButton btnRunAnotherScan = ViewBindings.findChildViewById(rootView, id);
      if (btnRunAnotherScan == null) {
        break missingId;
      }

      id = R.id.pdcAllBrokersDesc;
      TextView pdcAllBrokersDesc = ViewBindings.findChildViewById(rootView, id);
      if (pdcAllBrokersDesc == null) {
        break missingId;
      }

      id = R.id.pdcAllBrokersTitle;
      TextView pdcAllBrokersTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcAllBrokersTitle == null) {
        break missingId;
      }

      // Taken from the root cast rather than looked up, so it can never be the missing view and
      // never changes id.
      RelativeLayout pdcTopContainer = (RelativeLayout) rootView;

      id = R.id.rvpdcShowAllBrokersList;
      RecyclerView rvpdcShowAllBrokersList = ViewBindings.findChildViewById(rootView, id);
      if (rvpdcShowAllBrokersList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before topContainer is checked, so a missing topContainer still
      // throws after this nested binding has been created.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new PdcShowAllBrokersListFragmentBinding((RelativeLayout) rootView, btnRunAnotherScan,
          pdcAllBrokersDesc, pdcAllBrokersTitle, pdcTopContainer, rvpdcShowAllBrokersList,
          binding_toolbar, topContainer);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
