/*
 * Binds the north_star_dwm_unloack_intro_fragment layout, whose views sit under a RelativeLayout
 * root. They include buttons, text views, an image, a card, a nested scroll view and an included
 * toolbar. inflate creates the tree and passes its root to bind. bind looks up thirteen children
 * in a fixed order and wraps the toolbar view in its own binding before constructing the object. A
 * missing id makes bind throw with that id's name, so callers get either every field filled or no
 * binding at all.
 */
package com.android.mcafee.identity.databinding;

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
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class NorthStarDwmUnloackIntroFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is not the same view as layoutParent, which bind finds by id under
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialButton btnDwsPrimaryAction;

  @NonNull
  public final MaterialButton btnMayBeLater;

  @NonNull
  public final CardView dwsUnLockIntroContainer;

  @NonNull
  public final ImageView imgDWMUnlockIntroImage;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the included layout's own binding rather than its root view; the toolbar's inner views
   * are reached through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvDWMUnlockContainerText;

  @NonNull
  public final TextView tvDWMUnlockIntroDesc;

  @NonNull
  public final TextView tvDWMUnlockIntroFeatures;

  @NonNull
  public final TextView tvDWMUnlockIntroSubDesc;

  @NonNull
  public final TextView tvDWMUnlockIntroTitle;

  private NorthStarDwmUnloackIntroFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull MaterialButton btnDwsPrimaryAction,
      @NonNull MaterialButton btnMayBeLater, @NonNull CardView dwsUnLockIntroContainer,
      @NonNull ImageView imgDWMUnlockIntroImage, @NonNull RelativeLayout layoutParent,
      @NonNull NestedScrollView scrollView, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvDWMUnlockContainerText, @NonNull TextView tvDWMUnlockIntroDesc,
      @NonNull TextView tvDWMUnlockIntroFeatures, @NonNull TextView tvDWMUnlockIntroSubDesc,
      @NonNull TextView tvDWMUnlockIntroTitle) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.btnDwsPrimaryAction = btnDwsPrimaryAction;
    this.btnMayBeLater = btnMayBeLater;
    this.dwsUnLockIntroContainer = dwsUnLockIntroContainer;
    this.imgDWMUnlockIntroImage = imgDWMUnlockIntroImage;
    this.layoutParent = layoutParent;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDWMUnlockContainerText = tvDWMUnlockContainerText;
    this.tvDWMUnlockIntroDesc = tvDWMUnlockIntroDesc;
    this.tvDWMUnlockIntroFeatures = tvDWMUnlockIntroFeatures;
    this.tvDWMUnlockIntroSubDesc = tvDWMUnlockIntroSubDesc;
    this.tvDWMUnlockIntroTitle = tvDWMUnlockIntroTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorthStarDwmUnloackIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorthStarDwmUnloackIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned value is always this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.north_star_dwm_unloack_intro_fragment, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorthStarDwmUnloackIntroFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first null wins. If both btnMayBeLater and
      // tvDWMUnlockIntroTitle are missing, the third lookup breaks out and only btnMayBeLater is
      // named.
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.btnDwsPrimaryAction;
      MaterialButton btnDwsPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnDwsPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnMayBeLater;
      MaterialButton btnMayBeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMayBeLater == null) {
        break missingId;
      }

      id = R.id.dwsUnLockIntroContainer;
      // findChildViewById returns whatever type the variable expects, so a view of another type
      // under this id fails with ClassCastException at this assignment rather than returning null.
      CardView dwsUnLockIntroContainer = ViewBindings.findChildViewById(rootView, id);
      if (dwsUnLockIntroContainer == null) {
        break missingId;
      }

      id = R.id.imgDWMUnlockIntroImage;
      ImageView imgDWMUnlockIntroImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDWMUnlockIntroImage == null) {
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
      // Kept as a plain View because only its presence is checked here; its inner views are
      // resolved by PpsToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // PpsToolbarBinding.bind runs here, before the five text views below are looked up, so
      // anything it throws takes precedence over a later missing id.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvDWMUnlockContainerText;
      TextView tvDWMUnlockContainerText = ViewBindings.findChildViewById(rootView, id);
      if (tvDWMUnlockContainerText == null) {
        break missingId;
      }

      id = R.id.tvDWMUnlockIntroDesc;
      TextView tvDWMUnlockIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDWMUnlockIntroDesc == null) {
        break missingId;
      }

      id = R.id.tvDWMUnlockIntroFeatures;
      TextView tvDWMUnlockIntroFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvDWMUnlockIntroFeatures == null) {
        break missingId;
      }

      id = R.id.tvDWMUnlockIntroSubDesc;
      TextView tvDWMUnlockIntroSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDWMUnlockIntroSubDesc == null) {
        break missingId;
      }

      id = R.id.tvDWMUnlockIntroTitle;
      TextView tvDWMUnlockIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDWMUnlockIntroTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type fails with ClassCastException only
      // after every child was found.
      return new NorthStarDwmUnloackIntroFragmentBinding((RelativeLayout) rootView, actionsLayout,
          btnDwsPrimaryAction, btnMayBeLater, dwsUnLockIntroContainer, imgDWMUnlockIntroImage,
          layoutParent, scrollView, binding_toolbar, tvDWMUnlockContainerText, tvDWMUnlockIntroDesc,
          tvDWMUnlockIntroFeatures, tvDWMUnlockIntroSubDesc, tvDWMUnlockIntroTitle);
    }
    // After a break, id still holds the value from the last lookup, which is the missing one;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
