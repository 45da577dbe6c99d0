/*
 * Binds the create_apple_id_bottom_sheet layout, whose root is a LinearLayout, to two link text
 * views, a title, a description, an image view and a button. Inflation through either overload is
 * detached and may be followed by addView on parent. bind then resolves six children by ID in
 * field order and treats the root as parentView. If any lookup fails, bind throws with the failing
 * resource name, so a returned binding always has every field set.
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

public final class CreateAppleIdBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * createAppleIdLinkTxt1 and createAppleIdLinkTxt2 are separate views with their own IDs, and
   * bind looks them up in that order.
   */
  @NonNull
  public final TextView createAppleIdLinkTxt1;

  @NonNull
  public final TextView createAppleIdLinkTxt2;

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
   * Arguments arrive in the order bind collects them, and parentView is passed the same root
   * object as rootView.
   */
  private CreateAppleIdBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createAppleIdLinkTxt1, @NonNull TextView createAppleIdLinkTxt2,
      @NonNull TextView description, @NonNull MaterialButton gotItBtn,
      @NonNull ImageView horizontalView, @NonNull LinearLayout parentView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.createAppleIdLinkTxt1 = createAppleIdLinkTxt1;
    this.createAppleIdLinkTxt2 = createAppleIdLinkTxt2;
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
   * Passing null as parent means the root's layout_ attributes are not turned into layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static CreateAppleIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAppleIdBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater so that it returns the sheet root for bind.
    // Attachment happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.create_apple_id_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAppleIdBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.createAppleIdLinkTxt1;
      TextView createAppleIdLinkTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (createAppleIdLinkTxt1 == null) {
        break missingId;
      }

      // If createAppleIdLinkTxt1 is absent, this lookup is skipped. The error then names
      // createAppleIdLinkTxt1 even when this view is missing too.
      id = R.id.createAppleIdLinkTxt2;
      TextView createAppleIdLinkTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (createAppleIdLinkTxt2 == null) {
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

      // The root is reused as parentView without a lookup, so the ID left in id stays
      // R.id.horizontalView until title is tried.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CreateAppleIdBottomSheetBinding((LinearLayout) rootView, createAppleIdLinkTxt1,
          createAppleIdLinkTxt2, description, gotItBtn, horizontalView, parentView, title);
    }
    // id is the last ID assigned before the break. getResourceName expands it to a name of the
    // form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
