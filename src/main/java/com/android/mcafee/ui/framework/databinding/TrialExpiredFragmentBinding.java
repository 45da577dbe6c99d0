/*
 * Binds the trial_expired_fragment layout to typed fields: a sign-out button, an image, a progress
 * bar, two text views, three RelativeLayout containers and two included sub-layouts. Each included
 * sub-layout gets its own binding object. inflate builds the view tree and hands its root to bind,
 * which finds the ten children by id in a fixed order. It wraps the two includes with
 * ErrorBannerLayoutBinding.bind and AnimationLayoutBinding.bind and throws naming the first id it
 * cannot find. The instance stores the nested bindings, not their root views, so callers reach the
 * inner views through them.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.ErrorBannerLayoutBinding;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class TrialExpiredFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout, so the top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSignout;

  /**
   * Binding of the included error banner, built from the child found under errorContainer.
   */
  @NonNull
  public final ErrorBannerLayoutBinding errorContainer;

  /**
   * Binding of the included animation layout, built from the child found under imgLoadPage.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final ImageView imgTrialExpired;

  /**
   * A platform ProgressBar, unlike the other views, which come from the widget package.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final RelativeLayout signoutContainer;

  @NonNull
  public final RelativeLayout trialExpiredContainer;

  @NonNull
  public final TextView trialPeriodExpireDesc;

  @NonNull
  public final TextView trialPeriodExpireTitle;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private TrialExpiredFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSignout, @NonNull ErrorBannerLayoutBinding errorContainer,
      @NonNull AnimationLayoutBinding imgLoadPage, @NonNull ImageView imgTrialExpired,
      @NonNull ProgressBar progress, @NonNull RelativeLayout progressContainer,
      @NonNull RelativeLayout signoutContainer, @NonNull RelativeLayout trialExpiredContainer,
      @NonNull TextView trialPeriodExpireDesc, @NonNull TextView trialPeriodExpireTitle) {
    this.rootView = rootView;
    this.btnSignout = btnSignout;
    this.errorContainer = errorContainer;
    this.imgLoadPage = imgLoadPage;
    this.imgTrialExpired = imgTrialExpired;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.signoutContainer = signoutContainer;
    this.trialExpiredContainer = trialExpiredContainer;
    this.trialPeriodExpireDesc = trialPeriodExpireDesc;
    this.trialPeriodExpireTitle = trialPeriodExpireTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params; the view is added below
    // on request, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.trial_expired_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialExpiredFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order written, and id always holds the one being checked; e.g. if
    // progress and signout_container are both missing, the message names progress.
    missingId: {
      id = R.id.btnSignout;
      // The generic lookup is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking out.
      MaterialButton btnSignout = ViewBindings.findChildViewById(rootView, id);
      if (btnSignout == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      // Fetched as a plain View because only its presence matters here; the typed views inside it
      // come from the nested bind.
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked and is not wrapped in any catch, so whatever
      // this call throws surfaces ahead of a missing imgTrialExpired or later id.
      ErrorBannerLayoutBinding errorContainerBinding = ErrorBannerLayoutBinding.bind(errorContainer);

      id = R.id.imgLoadPage;
      // If this include is absent, the message names imgLoadPage even though errorContainer was
      // already bound.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Like the error banner, this nested bind runs before the remaining ids are checked.
      AnimationLayoutBinding imgLoadPageBinding = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.imgTrialExpired;
      ImageView imgTrialExpired = ViewBindings.findChildViewById(rootView, id);
      if (imgTrialExpired == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.signout_container;
      RelativeLayout signoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (signoutContainer == null) {
        break missingId;
      }

      id = R.id.trialExpiredContainer;
      RelativeLayout trialExpiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (trialExpiredContainer == null) {
        break missingId;
      }

      id = R.id.trial_period_expire_desc;
      TextView trialPeriodExpireDesc = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriodExpireDesc == null) {
        break missingId;
      }

      id = R.id.trial_period_expire_title;
      TextView trialPeriodExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (trialPeriodExpireTitle == null) {
        break missingId;
      }

      // Only reached with all ten children found; the two nested bindings are passed in place of
      // their root views.
      return new TrialExpiredFragmentBinding((RelativeLayout) rootView, btnSignout,
          errorContainerBinding, imgLoadPageBinding, imgTrialExpired, progress, progressContainer,
          signoutContainer, trialExpiredContainer, trialPeriodExpireDesc, trialPeriodExpireTitle);
    }
    // The id left by the failed step is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
