/*
 * Binds the fragment_child_subscription_expired layout, whose root must be a RelativeLayout, to
 * seven required children found by id. One of them, imgLoadPage, is an included layout, and it is
 * stored as its own AnimationLayoutBinding rather than as a plain view. inflate builds the tree
 * and calls bind, which performs the lookups in order and calls the private constructor only if
 * all succeed. The first missing id ends binding with a NullPointerException naming it.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.sdk.billingui.R;

public final class FragmentChildSubscriptionExpiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds a nested binding, not a view; its root is the view found under R.id.imgLoadPage, and its
   * own fields reach that included layout's children.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final MaterialButton logoutBtn;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final MaterialButton renew;

  @NonNull
  public final TextView subEndMessage;

  @NonNull
  public final TextView subEndMessageDesc;

  @NonNull
  public final TextView title;

  private FragmentChildSubscriptionExpiredBinding(@NonNull RelativeLayout root,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull MaterialButton logoutBtn,
      @NonNull RelativeLayout progressContainer, @NonNull MaterialButton renew,
      @NonNull TextView subEndMessage, @NonNull TextView subEndMessageDesc, @NonNull TextView title) {
    this.root = root;
    this.imgLoadPage = imgLoadPage;
    this.logoutBtn = logoutBtn;
    this.progressContainer = progressContainer;
    this.renew = renew;
    this.subEndMessage = subEndMessage;
    this.subEndMessageDesc = subEndMessageDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentChildSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned for bind; attaching,
    // when asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_subscription_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildSubscriptionExpiredBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgLoadPage;
      // Found as a plain View because the concrete type of the included layout's root is left to
      // AnimationLayoutBinding.bind.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Runs right after the null check and before the later lookups, so any exception it raises
      // comes ahead of a missing-id report for logoutBtn or any view after it.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.logoutBtn;
      MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.renew;
      MaterialButton renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.subEndMessage;
      TextView subEndMessage = ViewBindings.findChildViewById(rootView, id);
      if (subEndMessage == null) {
        break missingId;
      }

      id = R.id.subEndMessageDesc;
      TextView subEndMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (subEndMessageDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here despite all lookups passing.
      return new FragmentChildSubscriptionExpiredBinding((RelativeLayout) rootView,
          binding_imgLoadPage, logoutBtn, progressContainer, renew, subEndMessage, subEndMessageDesc,
          title);
    }
    // Reached only by a break, with id naming the first child not found. For example, if
    // imgLoadPage, logoutBtn and progressContainer are found but renew is not, the message names
    // renew, and the three TextViews are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
