/*
 * Binds the views of the wifi_subscription_status_card layout to typed fields, so callers reach
 * the card's action row, both subscription buttons, the progress bar and the description text
 * without looking them up again. Both inflate overloads end in bind. bind finds each child by ID
 * and either builds the binding or throws an error naming the first ID it could not find. getRoot
 * and vsmSubscriptionLayout both hand back the CardView that is the layout's root.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

public final class WifiSubscriptionStatusCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialButton btnSubscriptionPrimaryAction;

  @NonNull
  public final MaterialButton btnSubscriptionSecondaryAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subscriptionDesc;

  /**
   * This is the same object as rootView, because bind passes the root view for both, so the
   * layout's root element must itself be this card.
   */
  @NonNull
  public final CardView vsmSubscriptionLayout;

  private WifiSubscriptionStatusCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout actionsLayout, @NonNull MaterialButton btnSubscriptionPrimaryAction,
      @NonNull MaterialButton btnSubscriptionSecondaryAction, @NonNull ProgressBar progressBar,
      @NonNull TextView subscriptionDesc, @NonNull CardView vsmSubscriptionLayout) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.btnSubscriptionPrimaryAction = btnSubscriptionPrimaryAction;
    this.btnSubscriptionSecondaryAction = btnSubscriptionSecondaryAction;
    this.progressBar = progressBar;
    this.subscriptionDesc = subscriptionDesc;
    this.vsmSubscriptionLayout = vsmSubscriptionLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSubscriptionStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSubscriptionStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view itself; a non-null parent is
    // still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.wifi_subscription_status_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSubscriptionStatusCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, and the only other way out is the
    // return, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.btn_subscription_primary_action;
      MaterialButton btnSubscriptionPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btn_subscription_secondary_action;
      MaterialButton btnSubscriptionSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionSecondaryAction == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subscription_desc;
      TextView subscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CardView fails here with
      // ClassCastException, not with the missing-ID error.
      CardView vsmSubscriptionLayout = (CardView) rootView;

      return new WifiSubscriptionStatusCardBinding((CardView) rootView, actionsLayout,
          btnSubscriptionPrimaryAction, btnSubscriptionSecondaryAction, progressBar,
          subscriptionDesc, vsmSubscriptionLayout);
    }
    // For example, if subscription_desc is absent, id still holds R.id.subscription_desc, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
