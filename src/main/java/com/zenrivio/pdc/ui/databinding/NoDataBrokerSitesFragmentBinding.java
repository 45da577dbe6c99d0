/*
 * Inflates the no_data_broker_sites_fragment layout and holds typed references to nine of its
 * views, one of them a nested toolbar binding. Either inflate overload builds the view tree and
 * hands its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * looks up every view by id beneath the root in a fixed order. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding always has every field set. All fields
 * are final and are set once in the private constructor.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

public final class NoDataBrokerSitesFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, cast to RelativeLayout in bind and returned by getRoot; it is
   * a different object from layoutParent, which is found as a descendant.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddMoreInfo;

  @NonNull
  public final ImageView imgDwsVerifyEmailStatus;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView noHomeScanFound;

  @NonNull
  public final TextView pdcLastScanTime;

  @NonNull
  public final TextView pdcNoBrokerSitesTitle;

  @NonNull
  public final TextView pdcNoBrokerSitesdesc;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Wraps the toolbar view in its own binding, so the toolbar's children are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private NoDataBrokerSitesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddMoreInfo, @NonNull ImageView imgDwsVerifyEmailStatus,
      @NonNull RelativeLayout layoutParent, @NonNull TextView noHomeScanFound,
      @NonNull TextView pdcLastScanTime, @NonNull TextView pdcNoBrokerSitesTitle,
      @NonNull TextView pdcNoBrokerSitesdesc, @NonNull NestedScrollView scrollView,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnAddMoreInfo = btnAddMoreInfo;
    this.imgDwsVerifyEmailStatus = imgDwsVerifyEmailStatus;
    this.layoutParent = layoutParent;
    this.noHomeScanFound = noHomeScanFound;
    this.pdcLastScanTime = pdcLastScanTime;
    this.pdcNoBrokerSitesTitle = pdcNoBrokerSitesTitle;
    this.pdcNoBrokerSitesdesc = pdcNoBrokerSitesdesc;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBrokerSitesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBrokerSitesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is always false here. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.no_data_broker_sites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBrokerSitesFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching, and a break skips all later lookups. For
    // example, if btnAddMoreInfo is found but imgDwsVerifyEmailStatus is not, the error names the
    // imgDwsVerifyEmailStatus resource.
    missingId: {
      id = R.id.btnAddMoreInfo;
      // findChildViewById searches below rootView, and its generic result is cast to the local's
      // type, so a view of another class throws ClassCastException instead of giving null.
      MaterialButton btnAddMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreInfo == null) {
        break missingId;
      }

      id = R.id.imgDwsVerifyEmailStatus;
      ImageView imgDwsVerifyEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDwsVerifyEmailStatus == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.noHomeScanFound;
      TextView noHomeScanFound = ViewBindings.findChildViewById(rootView, id);
      if (noHomeScanFound == null) {
        break missingId;
      }

      id = R.id.pdcLastScanTime;
      TextView pdcLastScanTime = ViewBindings.findChildViewById(rootView, id);
      if (pdcLastScanTime == null) {
        break missingId;
      }

      id = R.id.pdcNoBrokerSitesTitle;
      TextView pdcNoBrokerSitesTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcNoBrokerSitesTitle == null) {
        break missingId;
      }

      id = R.id.pdcNoBrokerSitesdesc;
      TextView pdcNoBrokerSitesdesc = ViewBindings.findChildViewById(rootView, id);
      if (pdcNoBrokerSitesdesc == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View so that the toolbar binding can resolve the toolbar's own
      // children, and that nested bind can fail on its own.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root cast throws ClassCastException if the layout's top view is not this
      // RelativeLayout type.
      return new NoDataBrokerSitesFragmentBinding((RelativeLayout) rootView, btnAddMoreInfo,
          imgDwsVerifyEmailStatus, layoutParent, noHomeScanFound, pdcLastScanTime,
          pdcNoBrokerSitesTitle, pdcNoBrokerSitesdesc, scrollView, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
