/*
 * Gives typed access to the views of the app rating review dialog: a rating bar, an editable
 * review field, a counter text, cancel controls and a send button. inflate builds the view tree
 * from R.layout.fragment_app_rating_review_dialog and passes it to bind. bind resolves each
 * required child by id and throws on the first absent one, before any holder is created. The root
 * ConstraintLayout is returned by getRoot() and is also stored as dialogView.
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
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RatingBarView;
import com.android.mcafee.widget.TextView;

public final class FragmentAppRatingReviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBarView appRatingBar;

  @NonNull
  public final MaterialButton cancelAction;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final ImageView pageCancelImage;

  @NonNull
  public final EditText review;

  @NonNull
  public final MaterialButton sendReviewAction;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so a holder exists only after bind has resolved all eight looked-up children and cast
   * the root.
   */
  private FragmentAppRatingReviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBarView appRatingBar, @NonNull MaterialButton cancelAction,
      @NonNull TextView counter, @NonNull ConstraintLayout dialogView,
      @NonNull ImageView pageCancelImage, @NonNull EditText review,
      @NonNull MaterialButton sendReviewAction, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.appRatingBar = appRatingBar;
    this.cancelAction = cancelAction;
    this.counter = counter;
    this.dialogView = dialogView;
    this.pageCancelImage = pageCancelImage;
    this.review = review;
    this.sendReviewAction = sendReviewAction;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRatingReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRatingReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the root afterwards and requires parent
    // to be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_app_rating_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRatingReviewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in a fixed order, each setting id first, so breaking out reports the
    // earliest missing view. For example, with counter and title both absent, the error names
    // counter.
    missingId: {
      id = R.id.app_rating_bar;
      RatingBarView appRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (appRatingBar == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      MaterialButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The root itself becomes dialogView with no lookup. The cast assumes the layout root is
      // this ConstraintLayout class and throws ClassCastException otherwise.
      ConstraintLayout dialogView = (ConstraintLayout) rootView;

      id = R.id.page_cancel_image;
      ImageView pageCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (pageCancelImage == null) {
        break missingId;
      }

      id = R.id.review;
      // The result is typed as this package's EditText. A view with id review of another class
      // fails with ClassCastException at this assignment rather than being reported as missing.
      EditText review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.send_review_action;
      MaterialButton sendReviewAction = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewAction == null) {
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

      return new FragmentAppRatingReviewDialogBinding((ConstraintLayout) rootView, appRatingBar,
          cancelAction, counter, dialogView, pageCancelImage, review, sendReviewAction, subTitle,
          title);
    }
    // Builds the message from the resource name of the id left by the failed lookup, for example
    // one ending in id/send_review_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
