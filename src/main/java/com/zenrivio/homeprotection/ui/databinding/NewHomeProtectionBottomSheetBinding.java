/*
 * Holds typed references to the views of the new_home_protection_bottom_sheet layout, so callers
 * reach its button, texts, images, ViewPager2 and dots indicator without repeated lookups.
 * Instances come from one of the inflate overloads, which inflate the layout and pass its root to
 * bind, or from calling bind on a root inflated elsewhere. bind looks up each required child by id
 * and throws if any is absent, so a returned binding has every field set. The LinearLayout root is
 * also exposed as parentView.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.indicator.DotsIndicator;
import com.zenrivio.homeprotection.ui.R;

public final class NewHomeProtectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout homeContainer;

  @NonNull
  public final ImageView horizontalView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as the root that getRoot returns; bind takes it by casting the root, because
   * ViewBindings.findChildViewById searches only the root's children and never matches the root
   * itself.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DotsIndicator vpnInfoDotsIndicator;

  private NewHomeProtectionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView description,
      @NonNull RelativeLayout homeContainer, @NonNull ImageView horizontalView,
      @NonNull ImageView imageView, @NonNull LinearLayout parentView, @NonNull TextView title,
      @NonNull ViewPager2 viewPager, @NonNull DotsIndicator vpnInfoDotsIndicator) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.homeContainer = homeContainer;
    this.horizontalView = horizontalView;
    this.imageView = imageView;
    this.parentView = parentView;
    this.title = title;
    this.viewPager = viewPager;
    this.vpnInfoDotsIndicator = vpnInfoDotsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeProtectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML get no container to build layout
    // params, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeProtectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root rather than the
    // parent, which is what bind expects; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.new_home_protection_bottom_sheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since a null parent makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeProtectionBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first view not found,
    // and the code after the block reports that view.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.home_container;
      RelativeLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, but only after the
      // five lookups before it have succeeded.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vpn_info_dots_indicator;
      DotsIndicator vpnInfoDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpnInfoDotsIndicator == null) {
        break missingId;
      }

      // Reached only when all eight child lookups returned non-null views.
      return new NewHomeProtectionBottomSheetBinding((LinearLayout) rootView, button, description,
          homeContainer, horizontalView, imageView, parentView, title, viewPager,
          vpnInfoDotsIndicator);
    }
    // getResourceName turns the int id into its full name; for example, a missing title gives a
    // name ending in ":id/title", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
