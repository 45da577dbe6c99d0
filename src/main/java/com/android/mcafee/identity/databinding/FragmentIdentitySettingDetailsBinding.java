/*
 * Binds the identity setting details layout to typed fields, with a LinearLayout root that also
 * fills the frameLayout field. inflate builds the tree from
 * R.layout.fragment_identity_setting_details and passes its root to bind. bind runs ten child
 * lookups in a fixed order, takes frameLayout from the root by cast, and wraps the toolbar in a
 * PpsToolbarBinding. Only when all ten lookups succeed does the private constructor store the
 * results; otherwise the first missing ID is reported in a NullPointerException.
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

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentIdentitySettingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addAssertContainer;

  @NonNull
  public final LinearLayout addAssertContainerLayout;

  @NonNull
  public final RecyclerView assetList;

  /**
   * Holds the same object as root, so anything done through one is seen through the other; it is
   * not a separate container.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final TextView identityAssertAddLimitDesc;

  @NonNull
  public final TextView identityAssertAddText;

  @NonNull
  public final TextView identitySettingDesc;

  @NonNull
  public final TextView identitySettingTitle;

  @NonNull
  public final ImageView imgAssertIcon;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * In effect takes the root twice, as root and as frameLayout; bind, its only caller, always
   * passes the same view for both.
   */
  private FragmentIdentitySettingDetailsBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout addAssertContainer, @NonNull LinearLayout addAssertContainerLayout,
      @NonNull RecyclerView assetList, @NonNull LinearLayout frameLayout,
      @NonNull TextView identityAssertAddLimitDesc, @NonNull TextView identityAssertAddText,
      @NonNull TextView identitySettingDesc, @NonNull TextView identitySettingTitle,
      @NonNull ImageView imgAssertIcon, @NonNull LinearLayout itemsContainer,
      @NonNull PpsToolbarBinding toolbar) {
    this.root = root;
    this.addAssertContainer = addAssertContainer;
    this.addAssertContainerLayout = addAssertContainerLayout;
    this.assetList = assetList;
    this.frameLayout = frameLayout;
    this.identityAssertAddLimitDesc = identityAssertAddLimitDesc;
    this.identityAssertAddText = identityAssertAddText;
    this.identitySettingDesc = identitySettingDesc;
    this.identitySettingTitle = identitySettingTitle;
    this.imgAssertIcon = imgAssertIcon;
    this.itemsContainer = itemsContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the very object also held in frameLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIdentitySettingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentitySettingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_identity_setting_details, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentitySettingDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAssertContainer;
      // addAssertContainer and addAssertContainerLayout are distinct IDs of the same type; only
      // their position tells them apart in the constructor call below.
      LinearLayout addAssertContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAssertContainer == null) {
        break missingId;
      }

      id = R.id.addAssertContainerLayout;
      LinearLayout addAssertContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAssertContainerLayout == null) {
        break missingId;
      }

      id = R.id.asset_list;
      RecyclerView assetList = ViewBindings.findChildViewById(rootView, id);
      if (assetList == null) {
        break missingId;
      }

      // frameLayout is the root view itself
      LinearLayout frameLayout = (LinearLayout) rootView;

      // The root cast above needs no lookup, since ViewBindings.findChildViewById never returns
      // rootView itself. That cast throws a ClassCastException instead of breaking out, so id
      // still holding R.id.asset_list there does not matter.
      id = R.id.identityAssertAddLimitDesc;
      TextView identityAssertAddLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (identityAssertAddLimitDesc == null) {
        break missingId;
      }

      id = R.id.identityAssertAddText;
      TextView identityAssertAddText = ViewBindings.findChildViewById(rootView, id);
      if (identityAssertAddText == null) {
        break missingId;
      }

      id = R.id.identitySettingDesc;
      TextView identitySettingDesc = ViewBindings.findChildViewById(rootView, id);
      if (identitySettingDesc == null) {
        break missingId;
      }

      id = R.id.identitySettingTitle;
      TextView identitySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (identitySettingTitle == null) {
        break missingId;
      }

      id = R.id.imgAssertIcon;
      ImageView imgAssertIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAssertIcon == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup, so a missing toolbar is reported only when the other nine children are
      // present.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // rootView is cast here for root and was cast earlier for frameLayout; both casts need the
      // same LinearLayout type.
      return new FragmentIdentitySettingDetailsBinding((LinearLayout) rootView, addAssertContainer,
          addAssertContainerLayout, assetList, frameLayout, identityAssertAddLimitDesc,
          identityAssertAddText, identitySettingDesc, identitySettingTitle, imgAssertIcon,
          itemsContainer, binding_toolbar);
    }
    // Example: every view through imgAssertIcon is found but itemsContainer is missing. Then id
    // holds R.id.itemsContainer, the message names it, and the toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
