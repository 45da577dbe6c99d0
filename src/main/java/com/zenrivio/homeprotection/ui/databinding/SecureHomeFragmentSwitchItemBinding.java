/*
 * Binds the secure_home_fragment_switch_item layout, exposing a card, a router image, a Lottie
 * toggle animation and two text views under a ConstraintLayout root. The inflate overloads build
 * the view tree and pass its root to bind, and bind can also wrap a view inflated elsewhere. bind
 * looks up the five children in field order and throws on the first missing one, so every field of
 * a returned instance is non-null. All fields are final, and the class keeps no other state.
 */
package com.zenrivio.homeprotection.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.TextView;
import com.zenrivio.homeprotection.ui.R;

public final class SecureHomeFragmentSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSecureHomeNetwork;

  @NonNull
  public final ImageView ivRouterSwitch;

  /**
   * A LottieAnimationView is an animation view, not a checkable widget, so it carries no checked
   * state of its own.
   */
  @NonNull
  public final LottieAnimationView toggle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTurnedOff;

  private SecureHomeFragmentSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSecureHomeNetwork, @NonNull ImageView ivRouterSwitch,
      @NonNull LottieAnimationView toggle, @NonNull TextView tvDesc, @NonNull TextView tvTurnedOff) {
    this.rootView = rootView;
    this.cvSecureHomeNetwork = cvSecureHomeNetwork;
    this.ivRouterSwitch = ivRouterSwitch;
    this.toggle = toggle;
    this.tvDesc = tvDesc;
    this.tvTurnedOff = tvTurnedOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecureHomeFragmentSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecureHomeFragmentSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below through addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.secure_home_fragment_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecureHomeFragmentSwitchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup; if tvDesc is missing after three successful lookups, id
    // equals R.id.tvDesc at the break, and the message names that view.
    missingId: {
      id = R.id.cvSecureHomeNetwork;
      CardView cvSecureHomeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cvSecureHomeNetwork == null) {
        break missingId;
      }

      id = R.id.ivRouterSwitch;
      ImageView ivRouterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivRouterSwitch == null) {
        break missingId;
      }

      id = R.id.toggle;
      LottieAnimationView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTurnedOff;
      TextView tvTurnedOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnedOff == null) {
        break missingId;
      }

      return new SecureHomeFragmentSwitchItemBinding((ConstraintLayout) rootView,
          cvSecureHomeNetwork, ivRouterSwitch, toggle, tvDesc, tvTurnedOff);
    }
    // Only the first missing view is reported, because the break stops the lookups that follow it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
