/*
 * Binds a progress layout made of an included animation layout, a message text and a progress
 * container. inflate builds the tree and hands it to bind. bind resolves the three children by id,
 * wraps the included animation in its own binding, and builds the instance through the private
 * constructor. A missing child stops bind with an exception naming its id.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentVerifyIspSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included animation layout, not a raw view.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  private FragmentVerifyIspSubscriptionBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentVerifyIspSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyIspSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_verify_isp_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIspSubscriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgProgress;
      // Looked up as a plain View since it is an included layout; AnimationLayoutBinding.bind then
      // turns it into typed references and may throw for its own missing children.
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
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

      return new FragmentVerifyIspSubscriptionBinding((RelativeLayout) rootView, binding_imgProgress,
          message, rlProgressLayout);
    }
    // id names the last lookup tried, which is the one that failed, e.g. R.id.message when the
    // message view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
