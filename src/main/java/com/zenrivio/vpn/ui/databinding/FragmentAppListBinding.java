/*
 * Gives typed access to the views of the fragment_app_list layout. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each required child by id in a fixed order,
 * wraps the toolbar child in its own nested binding, and passes everything to the private
 * constructor. getRoot then returns that same root. Every reference is final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.AlphaIndexerScrollBar;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;
import com.zenrivio.vpn.ui.R;

public final class FragmentAppListBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out as the concrete layout type rather than as a plain view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TextView appListScreenTitle;

  /**
   * The simple name View here is the imported widget class, not the platform View, which is why
   * the platform type is written with its full name further down.
   */
  @NonNull
  public final View emptyDivider;

  @NonNull
  public final RelativeLayout errorContainerLayout;

  @NonNull
  public final CardView errorLayout;

  @NonNull
  public final AlphaIndexerScrollBar indexerScrollBar;

  @NonNull
  public final MaterialButton perAppAcceptContinue;

  @NonNull
  public final LinearLayout perAppCtaPanel;

  /**
   * Not a view but the nested binding built from the toolbar child, so the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvAppListDesc;

  @NonNull
  public final TextView tvVpnMessage;

  private FragmentAppListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView appList,
      @NonNull TextView appListScreenTitle, @NonNull View emptyDivider,
      @NonNull RelativeLayout errorContainerLayout, @NonNull CardView errorLayout,
      @NonNull AlphaIndexerScrollBar indexerScrollBar,
      @NonNull MaterialButton perAppAcceptContinue, @NonNull LinearLayout perAppCtaPanel,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvAppListDesc,
      @NonNull TextView tvVpnMessage) {
    this.rootView = rootView;
    this.appList = appList;
    this.appListScreenTitle = appListScreenTitle;
    this.emptyDivider = emptyDivider;
    this.errorContainerLayout = errorContainerLayout;
    this.errorLayout = errorLayout;
    this.indexerScrollBar = indexerScrollBar;
    this.perAppAcceptContinue = perAppAcceptContinue;
    this.perAppCtaPanel = perAppCtaPanel;
    this.toolbar = toolbar;
    this.tvAppListDesc = tvAppListDesc;
    this.tvVpnMessage = tvVpnMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the layout's own root rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching, when asked for,
    // is done by addView below.
    android.view.View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    // When attachToParent is true and parent is null, this throws a NullPointerException, because
    // parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull android.view.View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup jumps straight to the error path after this labeled block; only a complete
    // set of views reaches the return inside it.
    missingId: {
      id = R.id.app_List;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.app_list_screenTitle;
      TextView appListScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (appListScreenTitle == null) {
        break missingId;
      }

      id = R.id.empty_divider;
      View emptyDivider = ViewBindings.findChildViewById(rootView, id);
      if (emptyDivider == null) {
        break missingId;
      }

      id = R.id.error_container_layout;
      RelativeLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      CardView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.indexerScrollBar;
      AlphaIndexerScrollBar indexerScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (indexerScrollBar == null) {
        break missingId;
      }

      id = R.id.per_app_accept_continue;
      MaterialButton perAppAcceptContinue = ViewBindings.findChildViewById(rootView, id);
      if (perAppAcceptContinue == null) {
        break missingId;
      }

      id = R.id.per_app_cta_panel;
      LinearLayout perAppCtaPanel = ViewBindings.findChildViewById(rootView, id);
      if (perAppCtaPanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as a plain platform view and then handed to the toolbar
      // binding's bind to build the nested binding stored in the toolbar field.
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_app_list_desc;
      TextView tvAppListDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppListDesc == null) {
        break missingId;
      }

      id = R.id.tv_vpn_message;
      TextView tvVpnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnMessage == null) {
        break missingId;
      }

      // The root is cast to the widget RelativeLayout, so a layout whose root is another type
      // throws ClassCastException here even when every child was found.
      return new FragmentAppListBinding((RelativeLayout) rootView, appList, appListScreenTitle,
          emptyDivider, errorContainerLayout, errorLayout, indexerScrollBar, perAppAcceptContinue,
          perAppCtaPanel, binding_toolbar, tvAppListDesc, tvVpnMessage);
    }
    // Example: if every view exists except tv_vpn_message, the first ten lookups pass, id still
    // holds R.id.tv_vpn_message at the break, and getResourceName turns it into a name of the form
    // package:id/tv_vpn_message for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so bind never hands back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
