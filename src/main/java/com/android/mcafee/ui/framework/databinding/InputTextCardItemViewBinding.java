/*
 * Gives typed access to the eleven required child views of the input_text_card_item_view card
 * layout: an action button, an email field and its layout, four images, two texts, a time label
 * and a progress bar. Both inflate overloads create the tree unattached and pass it to bind. bind
 * looks each child up by id under the root and either builds the holder or throws, naming the
 * first id it could not find. Once built, the holder never changes, and getRoot returns the card
 * itself.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public final class InputTextCardItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCardAction;

  @NonNull
  public final TextView cardEstimationTime;

  @NonNull
  public final EditText etCardEmail;

  @NonNull
  public final TextInputLayout etCardEmailLayout;

  @NonNull
  public final ImageView imgCardBanner;

  @NonNull
  public final ImageView imgCardTag;

  @NonNull
  public final ImageView imgCardTimer;

  @NonNull
  public final ImageView imgMoreOptions;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private InputTextCardItemViewBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCardAction, @NonNull TextView cardEstimationTime,
      @NonNull EditText etCardEmail, @NonNull TextInputLayout etCardEmailLayout,
      @NonNull ImageView imgCardBanner, @NonNull ImageView imgCardTag,
      @NonNull ImageView imgCardTimer, @NonNull ImageView imgMoreOptions,
      @NonNull TextView itemDesc, @NonNull TextView itemTitle, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnCardAction = btnCardAction;
    this.cardEstimationTime = cardEstimationTime;
    this.etCardEmail = etCardEmail;
    this.etCardEmailLayout = etCardEmailLayout;
    this.imgCardBanner = imgCardBanner;
    this.imgCardTag = imgCardTag;
    this.imgCardTimer = imgCardTimer;
    this.imgMoreOptions = imgMoreOptions;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTextCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTextCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // inflate then returns the card itself rather than the parent. Attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.input_text_card_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTextCardItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the one that was missing.
    int id;
    // The order of the lookups decides which id gets reported: when several children are absent,
    // only the first one in this order reaches the message.
    missingId: {
      id = R.id.btn_card_action;
      // findChildViewById searches every descendant of the root, so a matching view nested deeper
      // in the card also satisfies it.
      MaterialButton btnCardAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCardAction == null) {
        break missingId;
      }

      id = R.id.card_estimation_time;
      TextView cardEstimationTime = ViewBindings.findChildViewById(rootView, id);
      if (cardEstimationTime == null) {
        break missingId;
      }

      id = R.id.etCardEmail;
      EditText etCardEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCardEmail == null) {
        break missingId;
      }

      id = R.id.et_Card_Email_layout;
      TextInputLayout etCardEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (etCardEmailLayout == null) {
        break missingId;
      }

      id = R.id.img_card_banner;
      ImageView imgCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCardBanner == null) {
        break missingId;
      }

      id = R.id.img_card_tag;
      ImageView imgCardTag = ViewBindings.findChildViewById(rootView, id);
      if (imgCardTag == null) {
        break missingId;
      }

      id = R.id.img_card_timer;
      ImageView imgCardTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgCardTimer == null) {
        break missingId;
      }

      id = R.id.img_more_options;
      ImageView imgMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOptions == null) {
        break missingId;
      }

      id = R.id.itemDesc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new InputTextCardItemViewBinding((CardView) rootView, btnCardAction,
          cardEstimationTime, etCardEmail, etCardEmailLayout, imgCardBanner, imgCardTag,
          imgCardTimer, imgMoreOptions, itemDesc, itemTitle, progress);
    }
    // Example: if the email field is absent, the block breaks with id equal to R.id.etCardEmail.
    // getResourceName then returns it in package:id/etCardEmail form, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
