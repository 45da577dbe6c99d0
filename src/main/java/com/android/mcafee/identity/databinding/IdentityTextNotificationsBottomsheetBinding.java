/*
 * Turns the identity_text_notifications_bottomsheet layout into typed references to its views.
 * Both inflate overloads build the view tree and pass its root to bind. bind can also be called
 * alone on a tree that already exists. It looks up each required child by id and hands them all to
 * the private constructor. Lookups stop at the first absent id, and the call throws rather than
 * return a partial object, so every public field of a built instance is non-null.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class IdentityTextNotificationsBottomsheetBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind stores the same object in parentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final MaterialButton btnAddPhoneNumber;

  @NonNull
  public final MaterialButton btnNoThanks;

  @NonNull
  public final ImageView imgsmsIcon;

  /**
   * Not a separate child: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView tvSmsDesc;

  @NonNull
  public final TextView tvSmsTitle;

  @NonNull
  public final ImageView vpnHorizontalView;

  private IdentityTextNotificationsBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull MaterialButton btnAddPhoneNumber,
      @NonNull MaterialButton btnNoThanks, @NonNull ImageView imgsmsIcon,
      @NonNull RelativeLayout parentView, @NonNull TextView tvSmsDesc, @NonNull TextView tvSmsTitle,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.btnAddPhoneNumber = btnAddPhoneNumber;
    this.btnNoThanks = btnNoThanks;
    this.imgsmsIcon = imgsmsIcon;
    this.parentView = parentView;
    this.tvSmsDesc = tvSmsDesc;
    this.tvSmsTitle = tvSmsTitle;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityTextNotificationsBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityTextNotificationsBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attachment
    // is passed as false so the call returns this layout's root, not the parent; attaching is done
    // below by hand.
    View root = inflater.inflate(R.layout.identity_text_notifications_bottomsheet, parent, false);
    // A true flag with a null parent fails with a NullPointerException on addView, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityTextNotificationsBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if tvSmsDesc is absent, the four earlier lookups succeed and the message names
    // tvSmsDesc.
    missingId: {
      id = R.id.actionsContainer;
      RelativeLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.btnAddPhoneNumber;
      MaterialButton btnAddPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnNoThanks;
      MaterialButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.imgsmsIcon;
      ImageView imgsmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgsmsIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not this RelativeLayout type,
      // and it does so before the remaining lookups run.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.tvSmsDesc;
      TextView tvSmsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDesc == null) {
        break missingId;
      }

      id = R.id.tvSmsTitle;
      TextView tvSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      return new IdentityTextNotificationsBottomsheetBinding((RelativeLayout) rootView,
          actionsContainer, btnAddPhoneNumber, btnNoThanks, imgsmsIcon, parentView, tvSmsDesc,
          tvSmsTitle, vpnHorizontalView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
