/*
 * View-binding holder for a card item with a CardView root: an action button, an estimation-time
 * text, banner and option images, a score line and text, a more-info block and several show-more
 * views. inflate builds the view tree without attaching it, adds it to the parent only when asked,
 * then calls bind. bind fetches fourteen children by ID in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that names that ID; only when all fourteen are
 * found does it build the holder. Every field is therefore non-null once an instance exists.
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
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class ShowMoreCardItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCardAction;

  @NonNull
  public final TextView cardEstimationTime;

  @NonNull
  public final ImageView imgCardBanner;

  @NonNull
  public final ImageView imgMoreOptions;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final LinearLayout pscoreLine;

  @NonNull
  public final TextView pscoreText;

  @NonNull
  public final RelativeLayout rlMoreInfo;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView showMoreDesc;

  @NonNull
  public final ImageView showMoreIcon;

  @NonNull
  public final TextView showMoreTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ShowMoreCardItemViewBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCardAction, @NonNull TextView cardEstimationTime,
      @NonNull ImageView imgCardBanner, @NonNull ImageView imgMoreOptions,
      @NonNull TextView itemDesc, @NonNull TextView itemTitle, @NonNull ImageView plusImage,
      @NonNull LinearLayout pscoreLine, @NonNull TextView pscoreText,
      @NonNull RelativeLayout rlMoreInfo, @NonNull TextView showMore,
      @NonNull TextView showMoreDesc, @NonNull ImageView showMoreIcon,
      @NonNull TextView showMoreTitle) {
    this.rootView = rootView;
    this.btnCardAction = btnCardAction;
    this.cardEstimationTime = cardEstimationTime;
    this.imgCardBanner = imgCardBanner;
    this.imgMoreOptions = imgMoreOptions;
    this.itemDesc = itemDesc;
    this.itemTitle = itemTitle;
    this.plusImage = plusImage;
    this.pscoreLine = pscoreLine;
    this.pscoreText = pscoreText;
    this.rlMoreInfo = rlMoreInfo;
    this.showMore = showMore;
    this.showMoreDesc = showMoreDesc;
    this.showMoreIcon = showMoreIcon;
    this.showMoreTitle = showMoreTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMoreCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowMoreCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, and the parent's layout
    // params still apply; attaching is done by hand below.
    View root = inflater.inflate(R.layout.show_more_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing child also makes inflate throw.
    return bind(root);
  }

  @NonNull
  public static ShowMoreCardItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, after a break, the error path knows which view
    // was missing.
    missingId: {
      id = R.id.btn_card_action;
      // findChildViewById searches the root's descendants for the ID, and its generic result is
      // typed by the local variable it is assigned to.
      MaterialButton btnCardAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCardAction == null) {
        break missingId;
      }

      id = R.id.card_estimation_time;
      TextView cardEstimationTime = ViewBindings.findChildViewById(rootView, id);
      if (cardEstimationTime == null) {
        break missingId;
      }

      id = R.id.img_card_banner;
      ImageView imgCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCardBanner == null) {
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

      id = R.id.plus_image;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.pscore_line;
      LinearLayout pscoreLine = ViewBindings.findChildViewById(rootView, id);
      if (pscoreLine == null) {
        break missingId;
      }

      id = R.id.pscore_text;
      TextView pscoreText = ViewBindings.findChildViewById(rootView, id);
      if (pscoreText == null) {
        break missingId;
      }

      id = R.id.rl_more_info;
      RelativeLayout rlMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreInfo == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.show_more_desc;
      // Example: if the layout lacks show_more_desc, the first eleven lookups succeed, id becomes
      // R.id.show_more_desc, this lookup returns null, and control jumps to the throw carrying
      // that ID.
      TextView showMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (showMoreDesc == null) {
        break missingId;
      }

      id = R.id.show_more_icon;
      ImageView showMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (showMoreIcon == null) {
        break missingId;
      }

      id = R.id.show_more_title;
      TextView showMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView of the app's widget type; any other root
      // type throws ClassCastException.
      return new ShowMoreCardItemViewBinding((CardView) rootView, btnCardAction,
          cardEstimationTime, imgCardBanner, imgMoreOptions, itemDesc, itemTitle, plusImage,
          pscoreLine, pscoreText, rlMoreInfo, showMore, showMoreDesc, showMoreIcon, showMoreTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
