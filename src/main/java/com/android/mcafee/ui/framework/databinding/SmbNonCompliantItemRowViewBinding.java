/*
 * Binds the views of the smb_non_compliant_item_row_view layout to typed final fields: a card
 * holding one button, three images and three text views. Either inflate overload creates the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and builds an
 * instance only when all seven are found. Otherwise it throws, naming the first id it could not
 * find, so a built instance has every field set and never changes afterwards.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class SmbNonCompliantItemRowViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to CardView, so the
   * layout's top element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardHeader;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private SmbNonCompliantItemRowViewBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnNext, @NonNull ImageView ivCardLogo, @NonNull ImageView ivNext,
      @NonNull ImageView ivTitleIcon, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardHeader, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivCardLogo = ivCardLogo;
    this.ivNext = ivNext;
    this.ivTitleIcon = ivTitleIcon;
    this.tvCardDescription = tvCardDescription;
    this.tvCardHeader = tvCardHeader;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbNonCompliantItemRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbNonCompliantItemRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view; adding happens below only on request, and attachToParent
    // true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.smb_non_compliant_item_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbNonCompliantItemRowViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found; e.g. if btn_next is found but iv_card_logo is not, the exception message ends with
    // the resource name of iv_card_logo.
    missingId: {
      id = R.id.btn_next;
      // The generic lookup is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_card_logo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_header;
      TextView tvCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHeader == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new SmbNonCompliantItemRowViewBinding((CardView) rootView, btnNext, ivCardLogo,
          ivNext, ivTitleIcon, tvCardDescription, tvCardHeader, tvCardTitle);
    }
    // getResourceName returns the id in package:type/entry form, which makes the message readable
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
