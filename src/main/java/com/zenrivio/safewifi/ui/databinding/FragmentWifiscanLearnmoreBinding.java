/*
 * Gives typed access to the views of the fragment_wifiscan_learnmore layout, so callers never look
 * up these ids themselves. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves each required child by id in a fixed order and builds the holder only when every
 * lookup succeeds. The first id that is not found ends the search and becomes the text of a
 * NullPointerException. The root is stored twice, as rootView for getRoot and as parentView, and
 * the error-banner include is exposed through its own binding object rather than as a plain view.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.ErrorBannerLayoutBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.indicator.DotsIndicator;
import com.zenrivio.safewifi.ui.R;

/**
 * Every field is final and is set only by the private constructor, which only bind calls, so a
 * holder always has all of its views.
 */
public final class FragmentWifiscanLearnmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the include's binding object, not its raw view, so the banner's inner views are reached
   * as fields of that object.
   */
  @NonNull
  public final ErrorBannerLayoutBinding NoWifiInfoErrorContainer;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final RelativeLayout contentViewRL;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final MaterialButton scanNow;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView wifiCancelImage;

  @NonNull
  public final DotsIndicator wifiDotsIndicator;

  @NonNull
  public final RelativeLayout wifiInfoContainer;

  @NonNull
  public final TextView wifiInfoDesc1;

  @NonNull
  public final TextView wifiInfoDesc2;

  @NonNull
  public final TextView wifiLearnmoreTitle;

  @NonNull
  public final ImageView wifiscanImage;

  /**
   * Receives views that bind has already checked for null; it does no lookups or checks of its
   * own.
   */
  private FragmentWifiscanLearnmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorBannerLayoutBinding NoWifiInfoErrorContainer,
      @NonNull MaterialButton buttonNext, @NonNull RelativeLayout contentViewRL,
      @NonNull NestedScrollView nestedScroll, @NonNull RelativeLayout parentView,
      @NonNull MaterialButton scanNow, @NonNull ViewPager2 viewPager,
      @NonNull ImageView wifiCancelImage, @NonNull DotsIndicator wifiDotsIndicator,
      @NonNull RelativeLayout wifiInfoContainer, @NonNull TextView wifiInfoDesc1,
      @NonNull TextView wifiInfoDesc2, @NonNull TextView wifiLearnmoreTitle,
      @NonNull ImageView wifiscanImage) {
    this.rootView = rootView;
    this.NoWifiInfoErrorContainer = NoWifiInfoErrorContainer;
    this.buttonNext = buttonNext;
    this.contentViewRL = contentViewRL;
    this.nestedScroll = nestedScroll;
    this.parentView = parentView;
    this.scanNow = scanNow;
    this.viewPager = viewPager;
    this.wifiCancelImage = wifiCancelImage;
    this.wifiDotsIndicator = wifiDotsIndicator;
    this.wifiInfoContainer = wifiInfoContainer;
    this.wifiInfoDesc1 = wifiInfoDesc1;
    this.wifiInfoDesc2 = wifiInfoDesc2;
    this.wifiLearnmoreTitle = wifiLearnmoreTitle;
    this.wifiscanImage = wifiscanImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout's root layout_ attributes have no container to be
   * resolved against.
   */
  @NonNull
  public static FragmentWifiscanLearnmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiscanLearnmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the layout root; here parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_wifiscan_learnmore, parent, false);
    // If attachToParent is true while parent is null, this throws NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiscanLearnmoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still names the view that was not found.
    int id;
    // A failed lookup leaves this labeled block for the throw below; only a pass where every view
    // is found reaches the return.
    missingId: {
      id = R.id.NoWifiInfoErrorContainer;
      View NoWifiInfoErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (NoWifiInfoErrorContainer == null) {
        break missingId;
      }
      // The include is turned into its binding before buttonNext is looked up, so a missing button
      // is reported only after the banner was found.
      ErrorBannerLayoutBinding binding_NoWifiInfoErrorContainer = ErrorBannerLayoutBinding.bind(NoWifiInfoErrorContainer);

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.contentViewRL;
      RelativeLayout contentViewRL = ViewBindings.findChildViewById(rootView, id);
      if (contentViewRL == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is used. The cast throws ClassCastException if
      // bind gets a root of another type.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.scan_now;
      MaterialButton scanNow = ViewBindings.findChildViewById(rootView, id);
      if (scanNow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wifi_cancel_image;
      ImageView wifiCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiCancelImage == null) {
        break missingId;
      }

      id = R.id.wifi_dots_indicator;
      DotsIndicator wifiDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wifiDotsIndicator == null) {
        break missingId;
      }

      id = R.id.wifi_info_container;
      RelativeLayout wifiInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoContainer == null) {
        break missingId;
      }

      id = R.id.wifi_info_desc1;
      TextView wifiInfoDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoDesc1 == null) {
        break missingId;
      }

      id = R.id.wifi_info_desc2;
      TextView wifiInfoDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (wifiInfoDesc2 == null) {
        break missingId;
      }

      id = R.id.wifi_learnmore_title;
      TextView wifiLearnmoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiLearnmoreTitle == null) {
        break missingId;
      }

      id = R.id.wifiscan_image;
      ImageView wifiscanImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiscanImage == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot() and parentView return the same object.
      return new FragmentWifiscanLearnmoreBinding((RelativeLayout) rootView,
          binding_NoWifiInfoErrorContainer, buttonNext, contentViewRL, nestedScroll, parentView,
          scanNow, viewPager, wifiCancelImage, wifiDotsIndicator, wifiInfoContainer, wifiInfoDesc1,
          wifiInfoDesc2, wifiLearnmoreTitle, wifiscanImage);
    }
    // For example, if wifi_dots_indicator is absent, every earlier lookup succeeded and id still
    // holds R.id.wifi_dots_indicator, so the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
