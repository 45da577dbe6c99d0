/*
 * Binds the subscription details screen, rooted at a RelativeLayout, to typed fields for its
 * fourteen parts. These include a toolbar, a scroll view, a subscribe button, several text views
 * and several layouts. inflate creates the root, optionally attaches it, then calls bind. bind
 * resolves every child in a fixed order and builds an instance only when all of them are present.
 * The toolbar is an included layout, so its view is wrapped in PpsToolbarBinding before being
 * stored.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.FrameLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class SubscriptionDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  /**
   * This field is typed as plain View, so a view of any class with the divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final TextView manageSubscriptionDesc;

  @NonNull
  public final TextView privacyNotice;

  @NonNull
  public final LinearLayout safeBrowsing;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton subscribe;

  /**
   * Holds the included toolbar's binding, built in bind from the view under R.id.toolbar, rather
   * than the view itself.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtPlan;

  @NonNull
  public final LinearLayout vpnLayout;

  @NonNull
  public static SubscriptionDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since the third argument is false. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.subscription_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  private SubscriptionDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomFrame, @NonNull LinearLayout container, @NonNull TextView content,
      @NonNull View divider, @NonNull ImageView imgDown, @NonNull TextView manageSubscriptionDesc,
      @NonNull TextView privacyNotice, @NonNull LinearLayout safeBrowsing,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton subscribe,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvTitle, @NonNull TextView txtPlan,
      @NonNull LinearLayout vpnLayout) {
    this.root = rootView;
    this.bottomFrame = bottomFrame;
    this.container = container;
    this.content = content;
    this.divider = divider;
    this.imgDown = imgDown;
    this.manageSubscriptionDesc = manageSubscriptionDesc;
    this.privacyNotice = privacyNotice;
    this.safeBrowsing = safeBrowsing;
    this.scrollView = scrollView;
    this.subscribe = subscribe;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.txtPlan = txtPlan;
    this.vpnLayout = vpnLayout;
  }

  @NonNull
  public static SubscriptionDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup overwrites id before searching, and break skips the constructor, so on failure
    // id holds the first missing child. For example, with the first ten children found and
    // R.id.toolbar absent, the message reports toolbar, and tv_title, txt_plan and vpnLayout are
    // never looked up.
    missingId: {
      id = R.id.bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.manageSubscriptionDesc;
      TextView manageSubscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionDesc == null) {
        break missingId;
      }

      id = R.id.privacy_notice;
      TextView privacyNotice = ViewBindings.findChildViewById(rootView, id);
      if (privacyNotice == null) {
        break missingId;
      }

      id = R.id.safeBrowsing;
      LinearLayout safeBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (safeBrowsing == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscribe;
      MaterialButton subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is reached only after the toolbar view is non-null. If a later lookup fails, the
      // binding built here is dropped along with the other locals.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_plan;
      TextView txtPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtPlan == null) {
        break missingId;
      }

      id = R.id.vpnLayout;
      LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not this RelativeLayout type, and it is
      // reached only after every lookup has succeeded.
      return new SubscriptionDetailsLayoutBinding((RelativeLayout) rootView, bottomFrame, container,
          content, divider, imgDown, manageSubscriptionDesc, privacyNotice, safeBrowsing,
          scrollView, subscribe, binding_toolbar, tvTitle, txtPlan, vpnLayout);
    }
    // Control reaches here only through a break, so id is one of the R.id values looked up above.
    // The failure is reported as NullPointerException, with that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
