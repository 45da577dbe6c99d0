/*
 * Binds the verification screen's layout, a ConstraintLayout root holding two text views, a loader
 * container and an included loading animation, to typed fields. inflate hands the root to bind,
 * which checks each view in order and wraps the included animation in its own
 * AnimationLayoutBinding. If any required view is missing, bind throws with its resource name
 * instead of returning.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

public final class CreditReportVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * A nested binding, not a view; its own fields are the children of the included animation
   * layout.
   */
  @NonNull
  public final AnimationLayoutBinding loaderAnim;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView title;

  private CreditReportVerificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull AnimationLayoutBinding loaderAnim,
      @NonNull RelativeLayout rlLoader, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.loaderAnim = loaderAnim;
    this.rlLoader = rlLoader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditReportVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static CreditReportVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_report_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditReportVerificationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.loaderAnim;
      // Found as a plain View because it is the root of an included layout;
      // AnimationLayoutBinding.bind then resolves that layout's own children and can fail with its
      // own missing-view error.
      View loaderAnim = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnim == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_loaderAnim = AnimationLayoutBinding.bind(loaderAnim);

      // The id is rl_Loader while the field is rlLoader.
      id = R.id.rl_Loader;
      RelativeLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CreditReportVerificationFragmentBinding((ConstraintLayout) rootView, desc,
          binding_loaderAnim, rlLoader, title);
    }
    // id still names the first view not found, because each lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
