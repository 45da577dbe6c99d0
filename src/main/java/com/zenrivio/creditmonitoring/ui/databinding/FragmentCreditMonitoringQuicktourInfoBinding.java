/*
 * Binds the quick-tour info layout without data binding expressions. inflate produces the view
 * tree, and bind looks up each required child by id in a fixed order before building the holder
 * with final fields. The lookups sit inside a labeled block, and the first null lookup breaks out
 * of it. The id left in the shared local variable is then turned into a resource name for the
 * NullPointerException message. The root serves as both the value returned by getRoot and the
 * parentView field, and it is taken by cast rather than by lookup.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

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
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentCreditMonitoringQuicktourInfoBinding implements ViewBinding {
  /**
   * Same object as parentView, since both come from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView creditMonitoringCancelImage;

  @NonNull
  public final DotsIndicator creditMonitoringDotsIndicator;

  @NonNull
  public final ImageView creditMonitoringImages;

  @NonNull
  public final RelativeLayout creditMonitoringInfoContainer;

  @NonNull
  public final TextView creditMonitoringQuickTourInfoNextDesc1;

  @NonNull
  public final TextView creditMonitoringQuickTourInfoNextDesc2;

  @NonNull
  public final TextView creditMonitoringTitle;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances are made only by bind after every lookup has
   * succeeded.
   */
  private FragmentCreditMonitoringQuicktourInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonNext, @NonNull RelativeLayout contentView,
      @NonNull ImageView creditMonitoringCancelImage,
      @NonNull DotsIndicator creditMonitoringDotsIndicator,
      @NonNull ImageView creditMonitoringImages,
      @NonNull RelativeLayout creditMonitoringInfoContainer,
      @NonNull TextView creditMonitoringQuickTourInfoNextDesc1,
      @NonNull TextView creditMonitoringQuickTourInfoNextDesc2,
      @NonNull TextView creditMonitoringTitle, @NonNull RelativeLayout parentView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.contentView = contentView;
    this.creditMonitoringCancelImage = creditMonitoringCancelImage;
    this.creditMonitoringDotsIndicator = creditMonitoringDotsIndicator;
    this.creditMonitoringImages = creditMonitoringImages;
    this.creditMonitoringInfoContainer = creditMonitoringInfoContainer;
    this.creditMonitoringQuickTourInfoNextDesc1 = creditMonitoringQuickTourInfoNextDesc1;
    this.creditMonitoringQuickTourInfoNextDesc2 = creditMonitoringQuickTourInfoNextDesc2;
    this.creditMonitoringTitle = creditMonitoringTitle;
    this.parentView = parentView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated root, the same view that was given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentCreditMonitoringQuicktourInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // There is no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditMonitoringQuicktourInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_credit_monitoring_quicktour_info, parent, false);
    // Attaching is done by hand after inflating. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditMonitoringQuicktourInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.buttonNext;
      // findChildViewById searches rootView's descendants and returns null when none of them has
      // the id.
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.credit_monitoring_cancel_image;
      ImageView creditMonitoringCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (creditMonitoringCancelImage == null) {
        break missingId;
      }

      id = R.id.credit_monitoring_dots_indicator;
      DotsIndicator creditMonitoringDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (creditMonitoringDotsIndicator == null) {
        break missingId;
      }

      id = R.id.credit_monitoring_images;
      ImageView creditMonitoringImages = ViewBindings.findChildViewById(rootView, id);
      if (creditMonitoringImages == null) {
        break missingId;
      }

      id = R.id.credit_monitoring_info_container;
      RelativeLayout creditMonitoringInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditMonitoringInfoContainer == null) {
        break missingId;
      }

      id = R.id.credit_monitoring_quick_tour_info_next_desc1;
      TextView creditMonitoringQuickTourInfoNextDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (creditMonitoringQuickTourInfoNextDesc1 == null) {
        break missingId;
      }

      id = R.id.credit_monitoring_quick_tour_info_next_desc2;
      TextView creditMonitoringQuickTourInfoNextDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (creditMonitoringQuickTourInfoNextDesc2 == null) {
        break missingId;
      }

      id = R.id.credit_monitoring_title;
      TextView creditMonitoringTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditMonitoringTitle == null) {
        break missingId;
      }

      // The root itself is not looked up. A root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found a view.
      return new FragmentCreditMonitoringQuicktourInfoBinding((RelativeLayout) rootView, buttonNext,
          contentView, creditMonitoringCancelImage, creditMonitoringDotsIndicator,
          creditMonitoringImages, creditMonitoringInfoContainer,
          creditMonitoringQuickTourInfoNextDesc1, creditMonitoringQuickTourInfoNextDesc2,
          creditMonitoringTitle, parentView, viewPager);
    }
    // getResourceName gives the package:type/entry form. For example, a missing view pager yields
    // a message ending in id/viewPager after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so only one missing id is reported even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
