/*
 * Binds the scan screen layout's sixteen required descendants. They include a CircularProgressBar
 * from the app's ui.utils package, a platform ScrollView and RelativeLayout, widget-package image,
 * text and layout views, and an included animation layout kept as a nested AnimationLayoutBinding.
 * inflate creates the tree and passes its root to bind, which resolves each id beneath the root in
 * field-name order. bind either returns an instance with every field set or throws, naming the
 * first absent view. All fields are final and set once, so the binding reflects the tree as it was
 * at bind time.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;
import com.zenrivio.onboarding.scan.ui.utils.CircularProgressBar;

public final class FragmentMainScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressbar;

  /**
   * This is a nested binding for the included layout, not a view. Its root view is reached through
   * getRoot on this object.
   */
  @NonNull
  public final AnimationLayoutBinding imgScanProgress;

  @NonNull
  public final ImageView imgScanStatusIcon;

  @NonNull
  public final ImageView innerCircle;

  @NonNull
  public final ImageView innerCircle2;

  @NonNull
  public final ImageView outerCircle;

  /**
   * The name is fully qualified because the simple name RelativeLayout is imported from the widget
   * package. This field is the platform class, unlike rootView and scanCircularAnimation, so code
   * handling it must use the platform type.
   */
  @NonNull
  public final android.widget.RelativeLayout rlScanProgress;

  /**
   * This field is typed as the platform ScrollView, unlike the RelativeLayout fields around it,
   * and the lookup below uses the same type.
   */
  @NonNull
  public final ScrollView rlScanProgressScroll;

  @NonNull
  public final RelativeLayout scanCircularAnimation;

  @NonNull
  public final TextView scanPercentage;

  @NonNull
  public final ImageView scanSecondTopCircle;

  @NonNull
  public final ImageView scanTopCircle;

  @NonNull
  public final TextView tvScanItemName;

  @NonNull
  public final TextView tvScanStatus;

  @NonNull
  public final TextView tvScanTitleText;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * The constructor is private and only stores references, so bind is the only route to an
   * instance and the place where all checks happen.
   */
  private FragmentMainScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar circularProgressbar,
      @NonNull AnimationLayoutBinding imgScanProgress, @NonNull ImageView imgScanStatusIcon,
      @NonNull ImageView innerCircle, @NonNull ImageView innerCircle2,
      @NonNull ImageView outerCircle, @NonNull android.widget.RelativeLayout rlScanProgress,
      @NonNull ScrollView rlScanProgressScroll, @NonNull RelativeLayout scanCircularAnimation,
      @NonNull TextView scanPercentage, @NonNull ImageView scanSecondTopCircle,
      @NonNull ImageView scanTopCircle, @NonNull TextView tvScanItemName,
      @NonNull TextView tvScanStatus, @NonNull TextView tvScanTitleText,
      @NonNull ImageView wifiIcon) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.imgScanProgress = imgScanProgress;
    this.imgScanStatusIcon = imgScanStatusIcon;
    this.innerCircle = innerCircle;
    this.innerCircle2 = innerCircle2;
    this.outerCircle = outerCircle;
    this.rlScanProgress = rlScanProgress;
    this.rlScanProgressScroll = rlScanProgressScroll;
    this.scanCircularAnimation = scanCircularAnimation;
    this.scanPercentage = scanPercentage;
    this.scanSecondTopCircle = scanSecondTopCircle;
    this.scanTopCircle = scanTopCircle;
    this.tvScanItemName = tvScanItemName;
    this.tvScanStatus = tvScanStatus;
    this.tvScanTitleText = tvScanTitleText;
    this.wifiIcon = wifiIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout parameters without attaching. The addView below
    // attaches instead, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainScanBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    // Any null lookup breaks out of this labelled block with id still holding that view's id. If
    // inner_circle_2 and wifi_icon are both absent, the break happens at the fifth lookup and only
    // inner_circle_2 is named; wifi_icon is never searched.
    missingId: {
      id = R.id.circularProgressbar;
      // findChildViewById is generic, so the declared type here acts as a cast. A view of another
      // class under this id throws ClassCastException at this assignment rather than the
      // missing-view error.
      CircularProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.imgScanProgress;
      // The included layout's root is fetched as a plain View, since its typed wrapper comes from
      // the nested binding's bind call just below.
      View imgScanProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgScanProgress == null) {
        break missingId;
      }
      // This bind runs before the later lookups continue, so whatever AnimationLayoutBinding.bind
      // requires of the included view is applied here, ahead of imgScanStatusIcon.
      AnimationLayoutBinding binding_imgScanProgress = AnimationLayoutBinding.bind(imgScanProgress);

      id = R.id.imgScanStatusIcon;
      ImageView imgScanStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgScanStatusIcon == null) {
        break missingId;
      }

      id = R.id.inner_circle;
      ImageView innerCircle = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.inner_circle_2;
      ImageView innerCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle2 == null) {
        break missingId;
      }

      id = R.id.outer_circle;
      ImageView outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.rlScanProgress;
      android.widget.RelativeLayout rlScanProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlScanProgress == null) {
        break missingId;
      }

      id = R.id.rlScanProgressScroll;
      ScrollView rlScanProgressScroll = ViewBindings.findChildViewById(rootView, id);
      if (rlScanProgressScroll == null) {
        break missingId;
      }

      id = R.id.scanCircularAnimation;
      RelativeLayout scanCircularAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanCircularAnimation == null) {
        break missingId;
      }

      id = R.id.scanPercentage;
      TextView scanPercentage = ViewBindings.findChildViewById(rootView, id);
      if (scanPercentage == null) {
        break missingId;
      }

      id = R.id.scan_second_top_circle;
      ImageView scanSecondTopCircle = ViewBindings.findChildViewById(rootView, id);
      if (scanSecondTopCircle == null) {
        break missingId;
      }

      id = R.id.scan_top_circle;
      ImageView scanTopCircle = ViewBindings.findChildViewById(rootView, id);
      if (scanTopCircle == null) {
        break missingId;
      }

      id = R.id.tvScanItemName;
      TextView tvScanItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvScanItemName == null) {
        break missingId;
      }

      id = R.id.tvScanStatus;
      TextView tvScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScanStatus == null) {
        break missingId;
      }

      id = R.id.tvScanTitleText;
      TextView tvScanTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitleText == null) {
        break missingId;
      }

      id = R.id.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed. A root of another class throws
      // ClassCastException instead of the missing-view error.
      return new FragmentMainScanBinding((RelativeLayout) rootView, circularProgressbar,
          binding_imgScanProgress, imgScanStatusIcon, innerCircle, innerCircle2, outerCircle,
          rlScanProgress, rlScanProgressScroll, scanCircularAnimation, scanPercentage,
          scanSecondTopCircle, scanTopCircle, tvScanItemName, tvScanStatus, tvScanTitleText,
          wifiIcon);
    }
    // This converts the stored id to its resource name, such as one ending in id/wifi_icon when
    // only that view was absent. The thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
