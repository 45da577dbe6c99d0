/*
 * Holds typed references to the email list fragment layout: an email list, the add-email controls
 * and texts, a loading animation and a toolbar. inflate inflates the layout and passes the root to
 * bind. bind looks up each required child by id in a fixed order, wraps the two included layouts
 * in their own binding classes, and then builds the instance. The first missing view stops the
 * search and raises a NullPointerException with that view's resource name. Once built, the object
 * only stores these references and returns the root from getRoot.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class IdentityBreachesEmailsListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addEmailContainer;

  @NonNull
  public final LinearLayout addEmailContainerLayout;

  @NonNull
  public final LinearLayout emailListContainer;

  /**
   * This is the layout root cast to RelativeLayout, the same object as rootView, not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RecyclerView identityBreachesEmailsList;

  @NonNull
  public final TextView identityEmailAssertAddLimitDesc;

  @NonNull
  public final ImageView imgAddEmailAssetIcon;

  @NonNull
  public final TextView itemTitle;

  /**
   * A nested binding for an included layout, not a View; the animation's own views are reached
   * through it.
   */
  @NonNull
  public final AnimationLayoutBinding loadingDataAnim;

  @NonNull
  public final TextView monitorEmailTitle;

  /**
   * Also a nested binding for an included layout; use getRoot on it to reach the toolbar's root
   * view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private IdentityBreachesEmailsListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addEmailContainer, @NonNull LinearLayout addEmailContainerLayout,
      @NonNull LinearLayout emailListContainer, @NonNull RelativeLayout frameLayout,
      @NonNull RecyclerView identityBreachesEmailsList,
      @NonNull TextView identityEmailAssertAddLimitDesc, @NonNull ImageView imgAddEmailAssetIcon,
      @NonNull TextView itemTitle, @NonNull AnimationLayoutBinding loadingDataAnim,
      @NonNull TextView monitorEmailTitle, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addEmailContainer = addEmailContainer;
    this.addEmailContainerLayout = addEmailContainerLayout;
    this.emailListContainer = emailListContainer;
    this.frameLayout = frameLayout;
    this.identityBreachesEmailsList = identityBreachesEmailsList;
    this.identityEmailAssertAddLimitDesc = identityEmailAssertAddLimitDesc;
    this.imgAddEmailAssetIcon = imgAddEmailAssetIcon;
    this.itemTitle = itemTitle;
    this.loadingDataAnim = loadingDataAnim;
    this.monitorEmailTitle = monitorEmailTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityBreachesEmailsListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no parent layout params until someone adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityBreachesEmailsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, the root is added explicitly, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.identity_breaches_emails_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityBreachesEmailsListFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw after the labeled block can report exactly
    // which view was missing.
    int id;
    missingId: {
      id = R.id.addEmailContainer;
      LinearLayout addEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (addEmailContainer == null) {
        break missingId;
      }

      id = R.id.addEmailContainerLayout;
      LinearLayout addEmailContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addEmailContainerLayout == null) {
        break missingId;
      }

      id = R.id.emailListContainer;
      LinearLayout emailListContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailListContainer == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the root is reused; a root of another type
      // fails the cast with ClassCastException instead of the missing-view error.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.identityBreachesEmailsList;
      RecyclerView identityBreachesEmailsList = ViewBindings.findChildViewById(rootView, id);
      if (identityBreachesEmailsList == null) {
        break missingId;
      }

      id = R.id.identityEmailAssertAddLimitDesc;
      TextView identityEmailAssertAddLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (identityEmailAssertAddLimitDesc == null) {
        break missingId;
      }

      id = R.id.imgAddEmailAssetIcon;
      ImageView imgAddEmailAssetIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddEmailAssetIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.loadingDataAnim;
      // The included layout is first found as a plain View; the null check runs before the nested
      // bind, so a missing include is reported under this id.
      View loadingDataAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingDataAnim == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children; if one of those is missing,
      // that call throws its own missing-view error.
      AnimationLayoutBinding binding_loadingDataAnim = AnimationLayoutBinding.bind(loadingDataAnim);

      id = R.id.monitor_email_title;
      TextView monitorEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (monitorEmailTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include follows the same two steps: find its root view by id, then wrap it
      // with PpsToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new IdentityBreachesEmailsListFragmentBinding((RelativeLayout) rootView,
          addEmailContainer, addEmailContainerLayout, emailListContainer, frameLayout,
          identityBreachesEmailsList, identityEmailAssertAddLimitDesc, imgAddEmailAssetIcon,
          itemTitle, binding_loadingDataAnim, monitorEmailTitle, binding_toolbar);
    }
    // Reached only after a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
