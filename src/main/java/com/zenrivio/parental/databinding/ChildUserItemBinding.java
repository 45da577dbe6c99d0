/*
 * Binds one child_user_item entry, rooted in a RelativeLayout, to eight child views: four text
 * views, two image views, a card view and a nested RelativeLayout. Every path goes through bind,
 * which resolves the children in field order. It either builds the binding with all of them or
 * throws, naming the first absent ID. Because each lookup is cast to its declared field type, the
 * layout must use those exact classes or subclasses for these IDs.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class ChildUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is found through R.id.age_email. Field names use camel case while the resource IDs
   * keep their underscores, as with card_view and cardView.
   */
  @NonNull
  public final TextView ageEmail;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pending;

  /**
   * view is a nested RelativeLayout found by the ID R.id.view, a separate lookup from the root
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout view;

  private ChildUserItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageEmail,
      @NonNull ImageView arrow, @NonNull TextView avatar, @NonNull CardView cardView,
      @NonNull TextView desc, @NonNull TextView name, @NonNull ImageView pending,
      @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.ageEmail = ageEmail;
    this.arrow = arrow;
    this.avatar = avatar;
    this.cardView = cardView;
    this.desc = desc;
    this.name = name;
    this.pending = pending;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that the inflater returns its root, not parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.child_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildUserItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.age_email;
      TextView ageEmail = ViewBindings.findChildViewById(rootView, id);
      if (ageEmail == null) {
        break missingId;
      }

      // arrow and pending use the platform ImageView class, so the views with these IDs must be
      // that class or a subclass.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.avatar;
      TextView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pending;
      ImageView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The root cast requires the
      // RelativeLayout type imported above.
      return new ChildUserItemBinding((RelativeLayout) rootView, ageEmail, arrow, avatar, cardView,
          desc, name, pending, view);
    }
    // Since the eight checks run in sequence, a layout lacking both desc and name reports only
    // desc, because desc is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
