/*
 * Gives typed access to the views of the fragment_add_device_success layout, with its toolbar
 * wrapped as a PpsToolbarBinding. inflate creates the view tree and passes its root to bind. bind
 * finds five children by id in field order and uses the root RelativeLayout itself as
 * addDevSucccessParent. It then looks up the toolbar, binds it, and builds the binding. Any id not
 * found stops bind with a NullPointerException naming that resource.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.usermanagement.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentAddDeviceSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton adGotToDashboardButton;

  @NonNull
  public final ImageView adSuccessImage;

  /**
   * Alias of rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout addDevSucccessParent;

  @NonNull
  public final TextView adsContent;

  @NonNull
  public final MaterialButton adsResendTheLink;

  @NonNull
  public final TextView adsTitle;

  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Private, reached only from bind once every view has been found.
   */
  private FragmentAddDeviceSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton adGotToDashboardButton, @NonNull ImageView adSuccessImage,
      @NonNull RelativeLayout addDevSucccessParent, @NonNull TextView adsContent,
      @NonNull MaterialButton adsResendTheLink, @NonNull TextView adsTitle,
      @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adGotToDashboardButton = adGotToDashboardButton;
    this.adSuccessImage = adSuccessImage;
    this.addDevSucccessParent = addDevSucccessParent;
    this.adsContent = adsContent;
    this.adsResendTheLink = adsResendTheLink;
    this.adsTitle = adsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent only
    // supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_device_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each search, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.ad_got_to_dashboard_button;
      MaterialButton adGotToDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (adGotToDashboardButton == null) {
        break missingId;
      }

      id = R.id.ad_success_image;
      ImageView adSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (adSuccessImage == null) {
        break missingId;
      }

      // A cast instead of a lookup; a root of another type throws ClassCastException, not the
      // missing-view error.
      RelativeLayout addDevSucccessParent = (RelativeLayout) rootView;

      id = R.id.ads_content;
      TextView adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      id = R.id.ads_resend_the_link;
      MaterialButton adsResendTheLink = ViewBindings.findChildViewById(rootView, id);
      if (adsResendTheLink == null) {
        break missingId;
      }

      id = R.id.ads_title;
      TextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must exist in the layout; its own children are then handled by
      // PpsToolbarBinding.bind, outside this method's missing-id report.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new FragmentAddDeviceSuccessBinding((RelativeLayout) rootView, adGotToDashboardButton,
          adSuccessImage, addDevSucccessParent, adsContent, adsResendTheLink, adsTitle,
          binding_toolbar);
    }
    // Example: without ads_title, id still equals R.id.ads_title when the block ends, so the
    // message gives that name and the toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
