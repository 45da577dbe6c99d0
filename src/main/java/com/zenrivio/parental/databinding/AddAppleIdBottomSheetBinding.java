/*
 * Holds typed references to the views of the add_apple_id_bottom_sheet layout, whose root is a
 * LinearLayout. Callers can inflate the layout with one of the two inflate overloads, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by ID
 * and throws if one is absent. The returned object exposes the title, the description, a link
 * text, a button and an image view as final fields, and the root through getRoot.
 */
package com.zenrivio.parental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.parental.R;

public final class AddAppleIdBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAppleIdLinkTxt;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final ImageView horizontalView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the object's whole lifetime.
   */
  private AddAppleIdBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAppleIdLinkTxt, @NonNull TextView description,
      @NonNull MaterialButton gotItBtn, @NonNull ImageView horizontalView,
      @NonNull LinearLayout parentView, @NonNull TextView title) {
    this.rootView = rootView;
    this.addAppleIdLinkTxt = addAppleIdLinkTxt;
    this.description = description;
    this.gotItBtn = gotItBtn;
    this.horizontalView = horizontalView;
    this.parentView = parentView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the root stays detached until the caller adds it.
   */
  @NonNull
  public static AddAppleIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because attaching through it would return the
   * parent instead of the layout root that bind needs. Attachment is done afterwards with addView.
   */
  @NonNull
  public static AddAppleIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_apple_id_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout, so a root of any other type fails with ClassCastException
   * even after all children are found.
   */
  @NonNull
  public static AddAppleIdBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.addAppleIdLinkTxt;
      TextView addAppleIdLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (addAppleIdLinkTxt == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      ImageView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      // parentView is the root itself rather than a looked-up child, so it needs no null check and
      // is the same object getRoot returns.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AddAppleIdBottomSheetBinding((LinearLayout) rootView, addAppleIdLinkTxt,
          description, gotItBtn, horizontalView, parentView, title);
    }
    // id still holds the ID of the lookup that failed. For example, when addAppleIdLinkTxt was
    // found but description was not, id is R.id.description and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
