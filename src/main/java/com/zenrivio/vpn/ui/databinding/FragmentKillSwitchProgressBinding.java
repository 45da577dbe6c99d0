/*
 * Gives typed access to the views of the fragment_kill_switch_progress layout: an included
 * animation layout, a message label and an inner layout container. The inflate overloads create
 * the root and pass it to bind. bind resolves each child by id, wraps the animation view in its
 * own binding and returns the instance, or throws naming the first child it could not find.
 */
package com.zenrivio.vpn.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.vpn.ui.R;

public final class FragmentKillSwitchProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included animation layout, not a view; that layout's own children are reached
   * through it.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final TextView message;

  /**
   * A child container found by id under the root, separate from rootView even though both share
   * this widget type.
   */
  @NonNull
  public final RelativeLayout rlProgressLayout;

  private FragmentKillSwitchProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimationLayoutBinding imgProgress, @NonNull TextView message,
      @NonNull RelativeLayout rlProgressLayout) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.message = message;
    this.rlProgressLayout = rlProgressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKillSwitchProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKillSwitchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_kill_switch_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKillSwitchProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      // Wraps the found view at once, so the included layout is bound before the message and
      // container lookups run.
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      return new FragmentKillSwitchProgressBinding((RelativeLayout) rootView, binding_imgProgress,
          message, rlProgressLayout);
    }
    // If message is absent, id is R.id.message at the break and the exception names that resource,
    // whether or not rl_progress_layout exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
