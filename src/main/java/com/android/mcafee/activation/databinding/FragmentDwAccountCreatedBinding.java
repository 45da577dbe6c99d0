/*
 * Gives typed, non-null access to the views of the fragment_dw_account_created layout, including
 * two animation layouts wrapped in a binding class from another module. inflate creates the view
 * tree, optionally adds it to a parent and passes the root to bind. bind looks up seven child IDs
 * in a fixed order and turns the two animation containers into nested bindings. It builds the
 * object only after all of these succeed; a null lookup jumps out of the labelled block and throws
 * with that ID's resource name.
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
import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentDwAccountCreatedBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the passed view to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountCreatedDesc;

  @NonNull
  public final TextView accountCreatedTitle;

  @NonNull
  public final MaterialButton btnAccountCreatedNext;

  @NonNull
  public final RelativeLayout dwAccCreateParent;

  @NonNull
  public final ImageView imgAccountCreatedLogo;

  /**
   * Two fields share this binding type, and each wraps the view found under its own ID.
   */
  @NonNull
  public final AnimationLayoutBinding imgBottomLayout;

  @NonNull
  public final AnimationLayoutBinding imgCheckMarkLayout;

  private FragmentDwAccountCreatedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountCreatedDesc, @NonNull TextView accountCreatedTitle,
      @NonNull MaterialButton btnAccountCreatedNext, @NonNull RelativeLayout dwAccCreateParent,
      @NonNull ImageView imgAccountCreatedLogo, @NonNull AnimationLayoutBinding imgBottomLayout,
      @NonNull AnimationLayoutBinding imgCheckMarkLayout) {
    this.rootView = rootView;
    this.accountCreatedDesc = accountCreatedDesc;
    this.accountCreatedTitle = accountCreatedTitle;
    this.btnAccountCreatedNext = btnAccountCreatedNext;
    this.dwAccCreateParent = dwAccCreateParent;
    this.imgAccountCreatedLogo = imgAccountCreatedLogo;
    this.imgBottomLayout = imgBottomLayout;
    this.imgCheckMarkLayout = imgCheckMarkLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDwAccountCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDwAccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_dw_account_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDwAccountCreatedBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the failure message after the block names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.account_created_desc;
      TextView accountCreatedDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountCreatedDesc == null) {
        break missingId;
      }

      id = R.id.account_created_title;
      TextView accountCreatedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountCreatedTitle == null) {
        break missingId;
      }

      id = R.id.btn_account_created_Next;
      MaterialButton btnAccountCreatedNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCreatedNext == null) {
        break missingId;
      }

      // dw_acc_create_parent is searched among the root's descendants rather than taken from the
      // root, so it must be a child view, not the root itself.
      id = R.id.dw_acc_create_parent;
      RelativeLayout dwAccCreateParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dwAccCreateParent == null) {
        break missingId;
      }

      id = R.id.imgAccountCreatedLogo;
      ImageView imgAccountCreatedLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAccountCreatedLogo == null) {
        break missingId;
      }

      id = R.id.img_bottom_layout;
      View imgBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomLayout == null) {
        break missingId;
      }
      // The nested bind performs its own required-view checks, so it can throw for a child missing
      // inside this included layout even though the outer lookup succeeded.
      AnimationLayoutBinding binding_imgBottomLayout = AnimationLayoutBinding.bind(imgBottomLayout);

      id = R.id.img_check_mark_layout;
      View imgCheckMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckMarkLayout == null) {
        break missingId;
      }
      // Same pattern for the second animation layout. The order of lookups decides only which
      // missing ID is reported first.
      AnimationLayoutBinding binding_imgCheckMarkLayout = AnimationLayoutBinding.bind(imgCheckMarkLayout);

      return new FragmentDwAccountCreatedBinding((RelativeLayout) rootView, accountCreatedDesc,
          accountCreatedTitle, btnAccountCreatedNext, dwAccCreateParent, imgAccountCreatedLogo,
          binding_imgBottomLayout, binding_imgCheckMarkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when img_check_mark_layout is absent but every earlier lookup succeeded, id
    // holds R.id.img_check_mark_layout and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
