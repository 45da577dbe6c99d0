/*
 * Binds the views of the app rating dialog layout to typed final fields: a rating bar, a Lottie
 * animation view, title texts, and cancel and submit buttons. inflate builds the view tree from
 * R.layout.fragment_app_rating_dialog and passes it to bind. bind finds each required child by id,
 * stops at the first absent one, and otherwise constructs the holder. The root ConstraintLayout is
 * both the value of getRoot() and the dialog field.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RatingBarView;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentAppRatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBarView appRatingBar;

  @NonNull
  public final MaterialButton cancelAction;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final LottieAnimationView ratingBarFace;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final MaterialButton submitRatingAction;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes the root twice: once as rootView and
   * once as dialog.
   */
  private FragmentAppRatingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBarView appRatingBar, @NonNull MaterialButton cancelAction,
      @NonNull ConstraintLayout dialog, @NonNull LottieAnimationView ratingBarFace,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView subTitle,
      @NonNull MaterialButton submitRatingAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.appRatingBar = appRatingBar;
    this.cancelAction = cancelAction;
    this.dialog = dialog;
    this.ratingBarFace = ratingBarFace;
    this.relativeLayout = relativeLayout;
    this.subTitle = subTitle;
    this.submitRatingAction = submitRatingAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root in XML have no parent
    // to be applied against, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true it is added
    // afterwards by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_app_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRatingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported. If both cancel_action and title are absent, the
    // block breaks at cancel_action first, so only that name appears in the exception.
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

      // The root is reused as the dialog field without a lookup, and the cast assumes the layout's
      // root is this ConstraintLayout type.
      ConstraintLayout dialog = (ConstraintLayout) rootView;

      id = R.id.rating_bar_face;
      // The Lottie view is required like the others, so its absence stops binding with the
      // missing-view exception.
      LottieAnimationView ratingBarFace = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFace == null) {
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

      id = R.id.submit_rating_action;
      MaterialButton submitRatingAction = ViewBindings.findChildViewById(rootView, id);
      if (submitRatingAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAppRatingDialogBinding((ConstraintLayout) rootView, appRatingBar,
          cancelAction, dialog, ratingBarFace, relativeLayout, subTitle, submitRatingAction,
          title);
    }
    // Turns the stored id into its resource name, so a missing face animation gives a message
    // ending in id/rating_bar_face rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
