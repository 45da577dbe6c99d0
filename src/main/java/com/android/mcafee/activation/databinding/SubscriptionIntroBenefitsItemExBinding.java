/*
 * Binds the extended subscription benefit item layout, a LinearLayout with a feature icon and a
 * benefit text, to typed fields. inflate creates the layout and hands its root to bind, which
 * looks up both children and throws naming the first missing one.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class SubscriptionIntroBenefitsItemExBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final TextView subscriptionBenefit;

  private SubscriptionIntroBenefitsItemExBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView featureIcon, @NonNull TextView subscriptionBenefit) {
    this.rootView = rootView;
    this.featureIcon = featureIcon;
    this.subscriptionBenefit = subscriptionBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionIntroBenefitsItemExBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionIntroBenefitsItemExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; with attachToParent true it must be
    // non-null, since the root is added to it below.
    View root = inflater.inflate(R.layout.subscription_intro_benefits_item_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionIntroBenefitsItemExBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // featureIcon is searched first, so if both children are absent the error names featureIcon.
    missingId: {
      id = R.id.featureIcon;
      ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.subscription_benefit;
      TextView subscriptionBenefit = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBenefit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws a ClassCastException.
      return new SubscriptionIntroBenefitsItemExBinding((LinearLayout) rootView, featureIcon,
          subscriptionBenefit);
    }
    // Only reachable through a break, so id is always assigned before use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
