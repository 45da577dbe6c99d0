/*
 * Holds typed references to the views of the app rating confirmation dialog layout, so callers
 * reach them as fields instead of looking them up by id. Either inflate method builds the view
 * tree from R.layout.fragment_app_rating_confirmation_dialog and hands it to bind. bind resolves
 * each required child by id and creates the immutable holder through the private constructor. bind
 * can also be called on a view tree that was inflated elsewhere. The root ConstraintLayout serves
 * both as getRoot() and as the dialog field, so both refer to the same view.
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
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RatingBarView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentAppRatingConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBarView appRatingBar;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final MaterialButton okAction;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton writeReview;

  /**
   * Only bind calls this, and it does so after every looked-up view has been found, so no field is
   * ever null.
   */
  private FragmentAppRatingConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBarView appRatingBar, @NonNull ConstraintLayout dialog,
      @NonNull MaterialButton okAction, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull MaterialButton writeReview) {
    this.rootView = rootView;
    this.appRatingBar = appRatingBar;
    this.dialog = dialog;
    this.okAction = okAction;
    this.relativeLayout = relativeLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.writeReview = writeReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRatingConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRatingConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters for the root.
    // Attaching happens separately below, and when attachToParent is true it needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_rating_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRatingConfirmationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first missing view in lookup order. The return runs only when all six children are
    // found.
    missingId: {
      id = R.id.app_rating_bar;
      RatingBarView appRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (appRatingBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not this ConstraintLayout class
      // fails with ClassCastException, not with the missing-view error below.
      ConstraintLayout dialog = (ConstraintLayout) rootView;

      id = R.id.ok_action;
      MaterialButton okAction = ViewBindings.findChildViewById(rootView, id);
      if (okAction == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.write_review;
      MaterialButton writeReview = ViewBindings.findChildViewById(rootView, id);
      if (writeReview == null) {
        break missingId;
      }

      return new FragmentAppRatingConfirmationDialogBinding((ConstraintLayout) rootView,
          appRatingBar, dialog, okAction, relativeLayout, subTitle, title, writeReview);
    }
    // getResourceName turns the numeric id into a readable name, so a missing subtitle gives a
    // message ending in id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
