/*
 * Binds the no-subscription intro screen's layout, exposing its views as typed fields: a toolbar
 * include, a scroll view, a card container, the intro image and texts, an actions row and two
 * buttons. inflate() builds the view tree, and bind() resolves twelve required children in a fixed
 * order, turning the toolbar include into a PpsToolbarBinding. The first missing ID stops the
 * search and is reported through a NullPointerException that carries its resource name. As a
 * result, a binding object exists only when every view was found.
 */
package com.android.mcafee.pscoreui.databinding;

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
import com.android.mcafee.pscoreui.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class ProtectionScoreNoSubscriptionIntroFragmentBinding implements ViewBinding {
  /**
   * This root of the inflated layout is returned by getRoot(); it is private, so callers reach it
   * only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialButton btnMayBeLater;

  @NonNull
  public final MaterialButton btnProtectionScoreIntroPrimaryAction;

  @NonNull
  public final ImageView imgProtectionScoreIntroImage;

  /**
   * layoutParent is a child found by ID, separate from rootView even though both are
   * RelativeLayout widgets.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView protectionScoreInfoText;

  @NonNull
  public final CardView protectionScoreIntroContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This holds the binding of the included toolbar layout, not a view; its own fields give access
   * to the toolbar's children.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvProtectionScoreContainerText;

  @NonNull
  public final TextView tvProtectionScoreIntroDesc;

  @NonNull
  public final TextView tvProtectionScoreIntroTitle;

  private ProtectionScoreNoSubscriptionIntroFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull MaterialButton btnMayBeLater,
      @NonNull MaterialButton btnProtectionScoreIntroPrimaryAction,
      @NonNull ImageView imgProtectionScoreIntroImage, @NonNull RelativeLayout layoutParent,
      @NonNull TextView protectionScoreInfoText, @NonNull CardView protectionScoreIntroContainer,
      @NonNull NestedScrollView scrollView, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvProtectionScoreContainerText, @NonNull TextView tvProtectionScoreIntroDesc,
      @NonNull TextView tvProtectionScoreIntroTitle) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.btnMayBeLater = btnMayBeLater;
    this.btnProtectionScoreIntroPrimaryAction = btnProtectionScoreIntroPrimaryAction;
    this.imgProtectionScoreIntroImage = imgProtectionScoreIntroImage;
    this.layoutParent = layoutParent;
    this.protectionScoreInfoText = protectionScoreInfoText;
    this.protectionScoreIntroContainer = protectionScoreIntroContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvProtectionScoreContainerText = tvProtectionScoreContainerText;
    this.tvProtectionScoreIntroDesc = tvProtectionScoreIntroDesc;
    this.tvProtectionScoreIntroTitle = tvProtectionScoreIntroTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtectionScoreNoSubscriptionIntroFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the new view is neither attached nor sized by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectionScoreNoSubscriptionIntroFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added to parent only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.protection_score_no_subscription_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtectionScoreNoSubscriptionIntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the missing view's ID and jumps past the return to the
    // error path.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.btnMayBeLater;
      MaterialButton btnMayBeLater = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMayBeLater == null) {
        break missingId;
      }

      id = R.id.btnProtectionScoreIntroPrimaryAction;
      MaterialButton btnProtectionScoreIntroPrimaryAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProtectionScoreIntroPrimaryAction == null) {
        break missingId;
      }

      id = R.id.imgProtectionScoreIntroImage;
      ImageView imgProtectionScoreIntroImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProtectionScoreIntroImage == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.protectionScoreInfoText;
      TextView protectionScoreInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (protectionScoreInfoText == null) {
        break missingId;
      }

      id = R.id.protectionScoreIntroContainer;
      CardView protectionScoreIntroContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (protectionScoreIntroContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is an include whose contents are bound
      // separately.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound right after its null check, so the lookups that follow run only once
      // the toolbar binding exists.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvProtectionScoreContainerText;
      TextView tvProtectionScoreContainerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionScoreContainerText == null) {
        break missingId;
      }

      id = R.id.tvProtectionScoreIntroDesc;
      TextView tvProtectionScoreIntroDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionScoreIntroDesc == null) {
        break missingId;
      }

      id = R.id.tvProtectionScoreIntroTitle;
      TextView tvProtectionScoreIntroTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProtectionScoreIntroTitle == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded; the arguments follow the
      // constructor's parameter order, which matches the field order.
      return new ProtectionScoreNoSubscriptionIntroFragmentBinding((RelativeLayout) rootView,
          actionsLayout, btnMayBeLater, btnProtectionScoreIntroPrimaryAction,
          imgProtectionScoreIntroImage, layoutParent, protectionScoreInfoText,
          protectionScoreIntroContainer, scrollView, binding_toolbar,
          tvProtectionScoreContainerText, tvProtectionScoreIntroDesc, tvProtectionScoreIntroTitle);
    }
    // Example: if btnMayBeLater is absent, the block exits with id set to R.id.btnMayBeLater, and
    // getResourceName turns that into the package:type/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
