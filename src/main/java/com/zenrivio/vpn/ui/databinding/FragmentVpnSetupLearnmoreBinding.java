/*
 * Holds typed references to the views of the fragment_vpn_setup_learnmore layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind resolves every required child by ID and then either builds the binding or throws a
 * NullPointerException naming the first ID it could not find. The root must be a RelativeLayout
 * from the widget package, and it is stored twice, as rootView and as parentView. Fields are
 * final, so an instance never changes after bind returns it.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.indicator.DotsIndicator;
import com.zenrivio.vpn.ui.R;

public final class FragmentVpnSetupLearnmoreBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentPanel;

  /**
   * Not a separate child: bind passes the cast root for this argument too, so this is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView vpnInfoCancelImage;

  @NonNull
  public final RelativeLayout vpnInfoContainer;

  @NonNull
  public final DotsIndicator vpnInfoDotsIndicator;

  @NonNull
  public final ImageView vpnInfoImages;

  @NonNull
  public final TextView vpnInfoInfoDesc1;

  @NonNull
  public final TextView vpnInfoInfoDesc2;

  @NonNull
  public final TextView vpnInfoTitle;

  /**
   * Private, so every instance comes from bind after each reference has been found; the
   * constructor itself checks nothing.
   */
  private FragmentVpnSetupLearnmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentPanel, @NonNull RelativeLayout parentView,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull ViewPager2 viewPager, @NonNull ImageView vpnInfoCancelImage,
      @NonNull RelativeLayout vpnInfoContainer, @NonNull DotsIndicator vpnInfoDotsIndicator,
      @NonNull ImageView vpnInfoImages, @NonNull TextView vpnInfoInfoDesc1,
      @NonNull TextView vpnInfoInfoDesc2, @NonNull TextView vpnInfoTitle) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.parentView = parentView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.viewPager = viewPager;
    this.vpnInfoCancelImage = vpnInfoCancelImage;
    this.vpnInfoContainer = vpnInfoContainer;
    this.vpnInfoDotsIndicator = vpnInfoDotsIndicator;
    this.vpnInfoImages = vpnInfoImages;
    this.vpnInfoInfoDesc1 = vpnInfoInfoDesc1;
    this.vpnInfoInfoDesc2 = vpnInfoInfoDesc2;
    this.vpnInfoTitle = vpnInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentVpnSetupLearnmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentVpnSetupLearnmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view rather than the parent,
    // so bind always gets the right root; a non-null parent still supplies layout params, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_vpn_setup_learnmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate, as long as the root is a
   * RelativeLayout and all eleven looked-up IDs are present beneath it.
   */
  @NonNull
  public static FragmentVpnSetupLearnmoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // The labeled block stands in for nested ifs: any break skips the constructor and falls
    // through to the error path, with id still holding the ID just tried. Example: if contentPanel
    // and primaryButton resolve but secondaryButton does not, id equals R.id.secondaryButton at
    // the break, and that name is the one reported.
    missingId: {
      id = R.id.contentPanel;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vpn_info_cancel_image;
      ImageView vpnInfoCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoCancelImage == null) {
        break missingId;
      }

      id = R.id.vpn_info_container;
      RelativeLayout vpnInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoContainer == null) {
        break missingId;
      }

      id = R.id.vpn_info_dots_indicator;
      DotsIndicator vpnInfoDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoDotsIndicator == null) {
        break missingId;
      }

      id = R.id.vpn_info_images;
      ImageView vpnInfoImages = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoImages == null) {
        break missingId;
      }

      id = R.id.vpn_info_info_desc1;
      TextView vpnInfoInfoDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoInfoDesc1 == null) {
        break missingId;
      }

      id = R.id.vpn_info_info_desc2;
      TextView vpnInfoInfoDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoInfoDesc2 == null) {
        break missingId;
      }

      id = R.id.vpn_info_title;
      TextView vpnInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root of another type fails
      // with ClassCastException, not the missing-ID error. The same cast value fills both rootView
      // and parentView.
      return new FragmentVpnSetupLearnmoreBinding((RelativeLayout) rootView, contentPanel,
          (RelativeLayout) rootView, primaryButton, secondaryButton, viewPager, vpnInfoCancelImage,
          vpnInfoContainer, vpnInfoDotsIndicator, vpnInfoImages, vpnInfoInfoDesc1, vpnInfoInfoDesc2,
          vpnInfoTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
