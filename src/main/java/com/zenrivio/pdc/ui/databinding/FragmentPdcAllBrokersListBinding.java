/*
 * Holds direct references to the views of the fragment_pdc_all_brokers_list layout so callers can
 * reach them without repeated id lookups. Callers get an instance through inflate, which builds
 * the layout and passes its root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and wraps the chart container
 * in its own binding. Only then does it call the private constructor, so every public field of a
 * returned instance is non-null. If any required view is absent, no instance is created and a
 * NullPointerException names the first missing id.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.indicator.DotsIndicator;
import com.zenrivio.pdc.ui.R;

/**
 * Every field is final and is set once by the private constructor, so an instance always reflects
 * the one view tree it was bound to.
 */
public final class FragmentPdcAllBrokersListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the layout root's concrete
   * type rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout brokersContainerList;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself rather
   * than from a child lookup.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RelativeLayout pdcBrokerListContentParent;

  /**
   * This field is a nested binding rather than a view, so the chart's own child views are reached
   * through it and not through fields here.
   */
  @NonNull
  public final PdcBrokersChartContainerBinding pdcBrokersChart;

  @NonNull
  public final ImageView pdcCancelImage;

  @NonNull
  public final DotsIndicator pdcDotsIndicator;

  @NonNull
  public final ImageView pdcImages;

  @NonNull
  public final LinearLayout pdcInfoContainer;

  @NonNull
  public final TextView pdcQuickTourInfoNextDesc1;

  @NonNull
  public final TextView pdcTitle;

  @NonNull
  public final TextView tvAddressRisksCount;

  @NonNull
  public final TextView tvAgeDoBRisksCount;

  @NonNull
  public final TextView tvEmailAddressRisksCount;

  @NonNull
  public final TextView tvFamilyInfoRisksCount;

  @NonNull
  public final TextView tvFirstLastNameRisksCount;

  @NonNull
  public final TextView tvPhoneNumbersRisksCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what makes the
   * non-null annotations on the fields hold.
   */
  private FragmentPdcAllBrokersListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout brokersContainerList, @NonNull MaterialButton buttonNext,
      @NonNull RelativeLayout contentView, @NonNull RelativeLayout parentView,
      @NonNull RelativeLayout pdcBrokerListContentParent,
      @NonNull PdcBrokersChartContainerBinding pdcBrokersChart, @NonNull ImageView pdcCancelImage,
      @NonNull DotsIndicator pdcDotsIndicator, @NonNull ImageView pdcImages,
      @NonNull LinearLayout pdcInfoContainer, @NonNull TextView pdcQuickTourInfoNextDesc1,
      @NonNull TextView pdcTitle, @NonNull TextView tvAddressRisksCount,
      @NonNull TextView tvAgeDoBRisksCount, @NonNull TextView tvEmailAddressRisksCount,
      @NonNull TextView tvFamilyInfoRisksCount, @NonNull TextView tvFirstLastNameRisksCount,
      @NonNull TextView tvPhoneNumbersRisksCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.brokersContainerList = brokersContainerList;
    this.buttonNext = buttonNext;
    this.contentView = contentView;
    this.parentView = parentView;
    this.pdcBrokerListContentParent = pdcBrokerListContentParent;
    this.pdcBrokersChart = pdcBrokersChart;
    this.pdcCancelImage = pdcCancelImage;
    this.pdcDotsIndicator = pdcDotsIndicator;
    this.pdcImages = pdcImages;
    this.pdcInfoContainer = pdcInfoContainer;
    this.pdcQuickTourInfoNextDesc1 = pdcQuickTourInfoNextDesc1;
    this.pdcTitle = pdcTitle;
    this.tvAddressRisksCount = tvAddressRisksCount;
    this.tvAgeDoBRisksCount = tvAgeDoBRisksCount;
    this.tvEmailAddressRisksCount = tvEmailAddressRisksCount;
    this.tvFamilyInfoRisksCount = tvFamilyInfoRisksCount;
    this.tvFirstLastNameRisksCount = tvFirstLastNameRisksCount;
    this.tvPhoneNumbersRisksCount = tvPhoneNumbersRisksCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdcAllBrokersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes are dropped until a container attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdcAllBrokersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, because LayoutInflater would
    // otherwise return the parent instead of the layout root, and bind needs the layout root.
    // Passing parent still lets the root's layout params be built against it.
    View root = inflater.inflate(R.layout.fragment_pdc_all_brokers_list, parent, false);
    // When attachToParent is true, parent is dereferenced directly, so the caller must pass a
    // non-null parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdcAllBrokersListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookups run in declaration order, so only the first failure is reported. For example, if
    // both buttonNext and viewPager are absent, the loop stops at buttonNext and the error names
    // buttonNext's id.
    missingId: {
      id = R.id.brokersContainerList;
      // findChildViewById searches beneath the root and never matches the root itself. A view that
      // has this id but a different class fails with a ClassCastException at this assignment, not
      // with the missing-view error.
      LinearLayout brokersContainerList = ViewBindings.findChildViewById(rootView, id);
      if (brokersContainerList == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is taken directly by casting instead of by lookup, since findChildViewById skips
      // the root. A root of another class fails here with a ClassCastException.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.pdc_broker_list_content_parent;
      RelativeLayout pdcBrokerListContentParent = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokerListContentParent == null) {
        break missingId;
      }

      id = R.id.pdc_brokers_chart;
      // The container is fetched as a plain View and checked for null first, so the nested bind
      // below never receives null.
      View pdcBrokersChart = ViewBindings.findChildViewById(rootView, id);
      if (pdcBrokersChart == null) {
        break missingId;
      }
      // The nested binding resolves the container's own children, so this must run on the found
      // container view rather than on rootView.
      PdcBrokersChartContainerBinding binding_pdcBrokersChart = PdcBrokersChartContainerBinding.bind(pdcBrokersChart);

      id = R.id.pdc_cancel_image;
      ImageView pdcCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (pdcCancelImage == null) {
        break missingId;
      }

      id = R.id.pdc_dots_indicator;
      DotsIndicator pdcDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pdcDotsIndicator == null) {
        break missingId;
      }

      id = R.id.pdc_images;
      ImageView pdcImages = ViewBindings.findChildViewById(rootView, id);
      if (pdcImages == null) {
        break missingId;
      }

      id = R.id.pdc_info_container;
      LinearLayout pdcInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdcInfoContainer == null) {
        break missingId;
      }

      id = R.id.pdc_quick_tour_info_next_desc1;
      TextView pdcQuickTourInfoNextDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (pdcQuickTourInfoNextDesc1 == null) {
        break missingId;
      }

      id = R.id.pdc_title;
      TextView pdcTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcTitle == null) {
        break missingId;
      }

      id = R.id.tvAddressRisksCount;
      TextView tvAddressRisksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRisksCount == null) {
        break missingId;
      }

      id = R.id.tvAgeDoBRisksCount;
      TextView tvAgeDoBRisksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeDoBRisksCount == null) {
        break missingId;
      }

      id = R.id.tvEmailAddressRisksCount;
      TextView tvEmailAddressRisksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddressRisksCount == null) {
        break missingId;
      }

      id = R.id.tvFamilyInfoRisksCount;
      TextView tvFamilyInfoRisksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyInfoRisksCount == null) {
        break missingId;
      }

      id = R.id.tvFirstLastNameRisksCount;
      TextView tvFirstLastNameRisksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLastNameRisksCount == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumbersRisksCount;
      TextView tvPhoneNumbersRisksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumbersRisksCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast root becomes rootView and is the same object as parentView.
      return new FragmentPdcAllBrokersListBinding((RelativeLayout) rootView,
          brokersContainerList, buttonNext, contentView, parentView, pdcBrokerListContentParent,
          binding_pdcBrokersChart, pdcCancelImage, pdcDotsIndicator, pdcImages, pdcInfoContainer,
          pdcQuickTourInfoNextDesc1, pdcTitle, tvAddressRisksCount, tvAgeDoBRisksCount,
          tvEmailAddressRisksCount, tvFamilyInfoRisksCount, tvFirstLastNameRisksCount,
          tvPhoneNumbersRisksCount, viewPager);
    }
    // Reached only through a break, so id still holds the id that was assigned just before the
    // failed lookup. getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
