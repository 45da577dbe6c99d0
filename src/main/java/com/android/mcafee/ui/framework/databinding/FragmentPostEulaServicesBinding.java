/*
 * Binds the views of the fragment_post_eula_services layout to typed final fields under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind looks up four ids in
 * order and wraps two included subtrees in their own bindings, FragmentErrorSupportBinding and
 * AnimationLayoutBinding. The first missing view stops bind with a NullPointerException naming its
 * resource.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentPostEulaServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included error layout; its inner views are reached through it.
   */
  @NonNull
  public final FragmentErrorSupportBinding errorPage;

  /**
   * Nested binding for the included animation layout, not a plain view.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  @NonNull
  public final TextView tvPostEulaTitle;

  private FragmentPostEulaServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentErrorSupportBinding errorPage, @NonNull AnimationLayoutBinding imgProgress,
      @NonNull RelativeLayout rlProgressLayout, @NonNull TextView tvPostEulaTitle) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.imgProgress = imgProgress;
    this.rlProgressLayout = rlProgressLayout;
    this.tvPostEulaTitle = tvPostEulaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostEulaServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostEulaServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the explicit addView does
    // it, and a null parent would throw there.
    View root = inflater.inflate(R.layout.fragment_post_eula_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostEulaServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.errorPage;
      View errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }
      // Binding the included subtree here means its own required views are checked before the
      // remaining ids of this layout.
      FragmentErrorSupportBinding binding_errorPage = FragmentErrorSupportBinding.bind(errorPage);

      id = R.id.imgProgress;
      View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_post_eula_title;
      TextView tvPostEulaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostEulaTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be this RelativeLayout type, or a ClassCastException
      // is thrown instead of the NullPointerException below.
      return new FragmentPostEulaServicesBinding((RelativeLayout) rootView, binding_errorPage,
          binding_imgProgress, rlProgressLayout, tvPostEulaTitle);
    }
    // id holds the id of the failed lookup, so the message reports the first gap in the order
    // errorPage, imgProgress, rl_progress_layout, tv_post_eula_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
