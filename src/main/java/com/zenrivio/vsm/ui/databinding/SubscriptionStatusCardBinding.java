/*
 * Binds the subscription_status_card layout, whose root is a CardView, to typed fields for an
 * action row, two buttons, a progress bar and a description text. inflate creates the tree and
 * passes the root to bind, which checks the five child IDs in order and throws a
 * NullPointerException naming the first one not found. The root itself is exposed twice, through
 * getRoot() and through vsmSubscriptionLayout.
 */
package com.zenrivio.vsm.ui.databinding;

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
import com.zenrivio.vsm.ui.R;

public final class SubscriptionStatusCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final MaterialButton btnVsmSubscriptionPrimaryAction;

  @NonNull
  public final MaterialButton btnVsmSubscriptionSecondaryAction;

  /**
   * A platform ProgressBar, unlike the imported widget types used for the other child fields.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView vsmSubscriptionDesc;

  /**
   * Same object as rootView, set in bind from the cast root rather than from a lookup.
   */
  @NonNull
  public final CardView vsmSubscriptionLayout;

  private SubscriptionStatusCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout actionsLayout,
      @NonNull MaterialButton btnVsmSubscriptionPrimaryAction,
      @NonNull MaterialButton btnVsmSubscriptionSecondaryAction,
      @NonNull ProgressBar progressBar, @NonNull TextView vsmSubscriptionDesc,
      @NonNull CardView vsmSubscriptionLayout) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.btnVsmSubscriptionPrimaryAction = btnVsmSubscriptionPrimaryAction;
    this.btnVsmSubscriptionSecondaryAction = btnVsmSubscriptionSecondaryAction;
    this.progressBar = progressBar;
    this.vsmSubscriptionDesc = vsmSubscriptionDesc;
    this.vsmSubscriptionLayout = vsmSubscriptionLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false so the card itself is returned for bind, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.subscription_status_card, parent, false);
    // Attaching happens only here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionStatusCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id left on the ID that was
    // missing.
    missingId: {
      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.btn_vsm_subscription_primary_action;
      MaterialButton btnVsmSubscriptionPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnVsmSubscriptionPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btn_vsm_subscription_secondary_action;
      MaterialButton btnVsmSubscriptionSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnVsmSubscriptionSecondaryAction == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vsm_subscription_desc;
      TextView vsmSubscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (vsmSubscriptionDesc == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, because findChildViewById searches only
      // below the root and would never match the root itself.
      CardView vsmSubscriptionLayout = (CardView) rootView;

      // Both casts require the bound root to be a CardView; any other root class fails with a
      // ClassCastException instead of the missing-ID exception.
      return new SubscriptionStatusCardBinding((CardView) rootView, actionsLayout,
          btnVsmSubscriptionPrimaryAction, btnVsmSubscriptionSecondaryAction, progressBar,
          vsmSubscriptionDesc, vsmSubscriptionLayout);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so a missing progress
    // bar yields a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
