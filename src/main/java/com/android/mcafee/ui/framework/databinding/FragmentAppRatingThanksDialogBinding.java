/*
 * Holds typed references to the views of the app rating thanks dialog. Its root is a platform
 * ScrollView containing a ConstraintLayout with an image, two texts and two buttons. inflate
 * builds the view tree from R.layout.fragment_app_rating_thanks_dialog and passes it to bind. bind
 * looks up each child by id and either returns a complete holder or throws, naming the first
 * missing view. Here dialog is a looked-up child, not the root.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public final class FragmentAppRatingThanksDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton cancelAction;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final MaterialButton playStoreAction;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView thanksImage;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once all six children are found.
   */
  private FragmentAppRatingThanksDialogBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton cancelAction, @NonNull ConstraintLayout dialog,
      @NonNull MaterialButton playStoreAction, @NonNull TextView subTitle,
      @NonNull ImageView thanksImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.dialog = dialog;
    this.playStoreAction = playStoreAction;
    this.subTitle = subTitle;
    this.thanksImage = thanksImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRatingThanksDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRatingThanksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_app_rating_thanks_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRatingThanksDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups, each recording its id first, so a failure reports the earliest missing view.
    // dialog is searched for like the others because the root here is a ScrollView.
    missingId: {
      id = R.id.cancel_action;
      MaterialButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.dialog;
      ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.play_store_action;
      MaterialButton playStoreAction = ViewBindings.findChildViewById(rootView, id);
      if (playStoreAction == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.thanks_image;
      ImageView thanksImage = ViewBindings.findChildViewById(rootView, id);
      if (thanksImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds. A root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentAppRatingThanksDialogBinding((ScrollView) rootView, cancelAction, dialog,
          playStoreAction, subTitle, thanksImage, title);
    }
    // A missing thanks image, for example, gives a message ending in id/thanks_image, because
    // getResourceName converts the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
