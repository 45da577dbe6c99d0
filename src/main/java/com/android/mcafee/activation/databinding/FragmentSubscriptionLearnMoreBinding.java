/*
 * Binds the learn-more subscription layout to typed references. inflate builds the view tree from
 * the layout resource and hands it to bind. bind looks up every required child by id, wraps the
 * included toolbar in its own binding, and passes them all to the private constructor. Every field
 * is final and points into the one tree returned by getRoot. Any child id absent from the tree
 * makes bind throw instead of returning a partial binding.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentSubscriptionLearnMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLearnMoreStartSubscription;

  @NonNull
  public final LinearLayout learnMoreActionContainer;

  @NonNull
  public final RecyclerView subsBenefitsRecyclerView;

  @NonNull
  public final TextView subsFrequentlyAskedQns;

  @NonNull
  public final TextView subsLearnMoreDesc;

  @NonNull
  public final TextView subsLearnMoreTitle;

  @NonNull
  public final ImageView subscriotionIconExt;

  /**
   * Binding of the included toolbar layout rather than a raw view, so the toolbar's own children
   * are reached through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSubscriptionLearnMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnLearnMoreStartSubscription,
      @NonNull LinearLayout learnMoreActionContainer,
      @NonNull RecyclerView subsBenefitsRecyclerView, @NonNull TextView subsFrequentlyAskedQns,
      @NonNull TextView subsLearnMoreDesc, @NonNull TextView subsLearnMoreTitle,
      @NonNull ImageView subscriotionIconExt, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnLearnMoreStartSubscription = btnLearnMoreStartSubscription;
    this.learnMoreActionContainer = learnMoreActionContainer;
    this.subsBenefitsRecyclerView = subsBenefitsRecyclerView;
    this.subsFrequentlyAskedQns = subsFrequentlyAskedQns;
    this.subsLearnMoreDesc = subsLearnMoreDesc;
    this.subsLearnMoreTitle = subsLearnMoreTitle;
    this.subscriotionIconExt = subscriotionIconExt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the parent only supplies layout
    // params here and the root is added by hand below. When attachToParent is true the parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subscription_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionLearnMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path while id still
    // names the view that was missing.
    missingId: {
      id = R.id.btn_learn_more_start_subscription;
      MaterialButton btnLearnMoreStartSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMoreStartSubscription == null) {
        break missingId;
      }

      id = R.id.learnMoreActionContainer;
      LinearLayout learnMoreActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreActionContainer == null) {
        break missingId;
      }

      id = R.id.subsBenefitsRecyclerView;
      RecyclerView subsBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subsBenefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subs_frequently_asked_qns;
      TextView subsFrequentlyAskedQns = ViewBindings.findChildViewById(rootView, id);
      if (subsFrequentlyAskedQns == null) {
        break missingId;
      }

      id = R.id.subs_learn_more_desc;
      TextView subsLearnMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (subsLearnMoreDesc == null) {
        break missingId;
      }

      id = R.id.subs_learn_more_title;
      TextView subsLearnMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsLearnMoreTitle == null) {
        break missingId;
      }

      id = R.id.subscriotion_icon_ext;
      ImageView subscriotionIconExt = ViewBindings.findChildViewById(rootView, id);
      if (subscriotionIconExt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is an included layout; its typed wrapper is built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and may throw its own missing-view
      // error.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new FragmentSubscriptionLearnMoreBinding((RelativeLayout) rootView,
          btnLearnMoreStartSubscription, learnMoreActionContainer, subsBenefitsRecyclerView,
          subsFrequentlyAskedQns, subsLearnMoreDesc, subsLearnMoreTitle, subscriotionIconExt,
          binding_toolbar);
    }
    // Reached only by a break, so id holds the failing lookup, e.g. R.id.toolbar when the toolbar
    // is absent, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
