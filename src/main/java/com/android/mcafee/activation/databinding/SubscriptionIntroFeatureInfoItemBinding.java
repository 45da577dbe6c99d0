/*
 * Binds a subscription intro feature info item, a LinearLayout holding a title, a description and
 * an icon, to typed fields. inflate creates the layout and passes its root to bind, which can also
 * wrap a root inflated elsewhere. bind takes the root itself as subsFeatureIntoLayout, then checks
 * the three children in order and throws naming the first missing one. subsFeatureIntoLayout and
 * the value of getRoot() are the same object.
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

public final class SubscriptionIntroFeatureInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subsFeatureIntoLayout;

  @NonNull
  public final TextView subscriptionFeatureDesc;

  @NonNull
  public final ImageView subscriptionFeatureIcon;

  @NonNull
  public final TextView subscriptionFeatureTitle;

  private SubscriptionIntroFeatureInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout subsFeatureIntoLayout, @NonNull TextView subscriptionFeatureDesc,
      @NonNull ImageView subscriptionFeatureIcon, @NonNull TextView subscriptionFeatureTitle) {
    this.rootView = rootView;
    this.subsFeatureIntoLayout = subsFeatureIntoLayout;
    this.subscriptionFeatureDesc = subscriptionFeatureDesc;
    this.subscriptionFeatureIcon = subscriptionFeatureIcon;
    this.subscriptionFeatureTitle = subscriptionFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionIntroFeatureInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionIntroFeatureInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout parameters; attachToParent set to true needs a
    // non-null parent, since the root is added below.
    View root = inflater.inflate(R.layout.subscription_intro_feature_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionIntroFeatureInfoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a LinearLayout throws a
      // ClassCastException before anything is searched; no id is set because the root is not
      // looked up.
      LinearLayout subsFeatureIntoLayout = (LinearLayout) rootView;

      // Search order is description, icon, then title; if the description and icon are found but
      // the title is not, id holds subscription_feature_title at the break.
      id = R.id.subscription_feature_desc;
      TextView subscriptionFeatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFeatureDesc == null) {
        break missingId;
      }

      id = R.id.subscription_feature_icon;
      ImageView subscriptionFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFeatureIcon == null) {
        break missingId;
      }

      id = R.id.subscription_feature_title;
      TextView subscriptionFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFeatureTitle == null) {
        break missingId;
      }

      return new SubscriptionIntroFeatureInfoItemBinding((LinearLayout) rootView,
          subsFeatureIntoLayout, subscriptionFeatureDesc, subscriptionFeatureIcon,
          subscriptionFeatureTitle);
    }
    // Every break follows an id assignment, so id always names the missing child here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
