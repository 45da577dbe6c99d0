/*
 * Wraps an inflated list-row layout and exposes its root and three child widgets as typed fields.
 * Both inflate overloads end in bind, which looks up each child by id and stops at the first
 * missing one. Only when all three are found does it build the holder, so every field on a
 * returned object is non-null.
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
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

@SuppressWarnings("deprecation")
public final class DwsEmailListItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the inflated view itself to this widget
   * type, so a layout whose root is another class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView iconActive;

  private DwsEmailListItemBinding(@NonNull RelativeLayout root, @NonNull ImageView arrowRight,
      @NonNull TextView email, @NonNull ImageView iconActive) {
    this.root = root;
    this.arrowRight = arrowRight;
    this.email = email;
    this.iconActive = iconActive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DwsEmailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwsEmailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view rather than the parent, which
    // bind needs, while the parent still supplies layout params. A true attachToParent therefore
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dws_email_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwsEmailListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before every lookup, so after a break it still names the child that was
    // absent. For example, it is R.id.email when the arrow was found but the text was not.
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iconActive;
      ImageView iconActive = ViewBindings.findChildViewById(rootView, id);
      if (iconActive == null) {
        break missingId;
      }

      return new DwsEmailListItemBinding((RelativeLayout) rootView, arrowRight, email, iconActive);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
