/*
 * Binds the views of the input_number_card_item_view layout, whose root is a CardView, to typed
 * final fields. The inflate overloads create the tree and call bind. bind finds ten child views by
 * id in a fixed order and passes them, with the root, to the private constructor. No nested
 * bindings are involved, so every field is a direct view. If any id is absent, bind throws a
 * NullPointerException naming it instead of returning a partly filled object.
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
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;

public final class InputNumberCardItemViewBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot; it is not among the ten looked-up children.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCardAction;

  @NonNull
  public final TextView cardEstimationTime;

  /**
   * The edit field and its TextInputLayout below are looked up separately by their own ids, so
   * each has to be present for binding to succeed.
   */
  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final TextInputLayout etCardNumberLayout;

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

  private InputNumberCardItemViewBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCardAction, @NonNull TextView cardEstimationTime,
      @NonNull EditText etCardNumber, @NonNull TextInputLayout etCardNumberLayout,
      @NonNull ImageView imgCardBanner, @NonNull ImageView imgCardTag,
      @NonNull ImageView imgCardTimer, @NonNull ImageView imgMoreOptions,
      @NonNull TextView itemDesc, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.btnCardAction = btnCardAction;
    this.cardEstimationTime = cardEstimationTime;
    this.etCardNumber = etCardNumber;
    this.etCardNumberLayout = etCardNumberLayout;
    this.imgCardBanner = imgCardBanner;
    this.imgCardTag = imgCardTag;
    this.imgCardTimer = imgCardTimer;
    this.imgMoreOptions = imgMoreOptions;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputNumberCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputNumberCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params; the addView below attaches
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.input_number_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputNumberCardItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ten lookups follow in this order, each leaving the block on null, so at most one missing
      // id is ever reported.
      id = R.id.btn_card_action;
      MaterialButton btnCardAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCardAction == null) {
        break missingId;
      }

      id = R.id.card_estimation_time;
      TextView cardEstimationTime = ViewBindings.findChildViewById(rootView, id);
      if (cardEstimationTime == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_Card_number_layout;
      TextInputLayout etCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumberLayout == null) {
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

      // Reached only when all ten locals are non-null; the root cast needs the layout root to be
      // this CardView type, or a ClassCastException is thrown.
      return new InputNumberCardItemViewBinding((CardView) rootView, btnCardAction, cardEstimationTime,
          etCardNumber, etCardNumberLayout, imgCardBanner, imgCardTag, imgCardTimer, imgMoreOptions,
          itemDesc, itemTitle);
    }
    // For example, if only itemTitle is missing, the nine earlier lookups pass and the message
    // names itemTitle, the last one assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
