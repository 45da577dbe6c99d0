/*
 * Binds the no-subscription VPN intro screen's views to fields without data binding. The static
 * inflate overloads create the view tree and pass it to bind. bind looks up each required child by
 * ID and then builds the instance through the private constructor. The toolbar is wrapped in its
 * own binding and is not stored as a bare view. If any required child is missing, bind throws, so
 * no instance ever holds a null view.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class VpnNoSubscriptionIntroFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is returned by getRoot and is always the same view that was
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialButton btnHowVpnWork;

  @NonNull
  public final MaterialButton btnVpnIntroPrimaryAction;

  @NonNull
  public final ImageView imgVpnIntroImage;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding for the included toolbar layout. Its views are reached through this object,
   * not directly from this class.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvVpnContainerText;

  @NonNull
  public final TextView tvVpnIntroDesc;

  @NonNull
  public final TextView tvVpnIntroTitle;

  @NonNull
  public final CardView vpnIntroContainer;

  /**
   * Private, so every instance comes from bind after all twelve views have been found.
   */
  private VpnNoSubscriptionIntroFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull MaterialButton btnHowVpnWork,
      @NonNull MaterialButton btnVpnIntroPrimaryAction, @NonNull ImageView imgVpnIntroImage,
      @NonNull RelativeLayout layoutParent, @NonNull NestedScrollView scrollView,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvVpnContainerText,
      @NonNull TextView tvVpnIntroDesc, @NonNull TextView tvVpnIntroTitle,
      @NonNull CardView vpnIntroContainer) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.btnHowVpnWork = btnHowVpnWork;
    this.btnVpnIntroPrimaryAction = btnVpnIntroPrimaryAction;
    this.imgVpnIntroImage = imgVpnIntroImage;
    this.layoutParent = layoutParent;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvVpnContainerText = tvVpnContainerText;
    this.tvVpnIntroDesc = tvVpnIntroDesc;
    this.tvVpnIntroTitle = tvVpnIntroTitle;
    this.vpnIntroContainer = vpnIntroContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root gets no layout params from a container, and the caller
   * must add it to a view hierarchy.
   */
  @NonNull
  public static VpnNoSubscriptionIntroFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand when
   * attachToParent is true. That way the returned root is the layout's own view, not the parent.
   * When attachToParent is true, parent must be non-null because it is dereferenced.
   */
  @NonNull
  public static VpnNoSubscriptionIntroFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vpn_no_subscription_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child with ViewBindings.findChildViewById. The labeled block missingId lets any
   * failed lookup break out to the single error path after it.
   */
  @NonNull
  public static VpnNoSubscriptionIntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the first view
      // that was not found.
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.btnHowVpnWork;
      MaterialButton btnHowVpnWork = ViewBindings.findChildViewById(rootView, id);
      if (btnHowVpnWork == null) {
        break missingId;
      }

      id = R.id.btnVpnIntroPrimaryAction;
      MaterialButton btnVpnIntroPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnVpnIntroPrimaryAction == null) {
        break missingId;
      }

      id = R.id.imgVpnIntroImage;
      ImageView imgVpnIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVpnIntroImage == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only PpsToolbarBinding.bind needs it, which wraps it in the
      // included layout's binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvVpnContainerText;
      TextView tvVpnContainerText = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnContainerText == null) {
        break missingId;
      }

      id = R.id.tvVpnIntroDesc;
      TextView tvVpnIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnIntroDesc == null) {
        break missingId;
      }

      id = R.id.tvVpnIntroTitle;
      TextView tvVpnIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnIntroTitle == null) {
        break missingId;
      }

      id = R.id.vpnIntroContainer;
      CardView vpnIntroContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnIntroContainer == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout. Passing a root of any other type fails here with a
      // ClassCastException, even when all children were found.
      return new VpnNoSubscriptionIntroFragmentBinding((RelativeLayout) rootView, actionsLayout,
          btnHowVpnWork, btnVpnIntroPrimaryAction, imgVpnIntroImage, layoutParent, scrollView,
          binding_toolbar, tvVpnContainerText, tvVpnIntroDesc, tvVpnIntroTitle, vpnIntroContainer);
    }
    // Turns the numeric ID into its resource name, for example package:id/btnHowVpnWork when that
    // button is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
