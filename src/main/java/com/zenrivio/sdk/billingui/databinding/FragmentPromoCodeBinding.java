/*
 * Binds the promo code entry layout, giving typed fields for the apply button, the cancel image,
 * the text input with its layout, and the title and description labels. inflate inflates the
 * layout and delegates to bind. bind looks the children up in a fixed order and stops at the first
 * missing one with a NullPointerException that names it.
 */
package com.zenrivio.sdk.billingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextInputLayout;
import com.zenrivio.sdk.billingui.R;

public final class FragmentPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ImageView cancelImage;

  /**
   * The same object as rootView, since the layout's top element carries this id.
   */
  @NonNull
  public final ConstraintLayout promoCodeParent;

  @NonNull
  public final EditText promoEditText;

  @NonNull
  public final TextView twPromoDesc;

  @NonNull
  public final TextInputLayout twPromoEdittext;

  @NonNull
  public final TextView twPromoTitle;

  private FragmentPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull ImageView cancelImage,
      @NonNull ConstraintLayout promoCodeParent, @NonNull EditText promoEditText,
      @NonNull TextView twPromoDesc, @NonNull TextInputLayout twPromoEdittext,
      @NonNull TextView twPromoTitle) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelImage = cancelImage;
    this.promoCodeParent = promoCodeParent;
    this.promoEditText = promoEditText;
    this.twPromoDesc = twPromoDesc;
    this.twPromoEdittext = twPromoEdittext;
    this.twPromoTitle = twPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here; attaching happens after
    // inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the message after this block names the view that failed;
    // a missing cancel_image is reported even if later views are missing as well.
    missingId: {
      id = R.id.applyButton;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancel_image;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      // No lookup is needed because this id belongs to the root itself; the cast throws a
      // ClassCastException if the root is not this ConstraintLayout type.
      ConstraintLayout promoCodeParent = (ConstraintLayout) rootView;

      id = R.id.promoEditText;
      EditText promoEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoEditText == null) {
        break missingId;
      }

      id = R.id.tw_promo_desc;
      TextView twPromoDesc = ViewBindings.findChildViewById(rootView, id);
      if (twPromoDesc == null) {
        break missingId;
      }

      id = R.id.tw_promo_edittext;
      TextInputLayout twPromoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (twPromoEdittext == null) {
        break missingId;
      }

      id = R.id.tw_promo_title;
      TextView twPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (twPromoTitle == null) {
        break missingId;
      }

      // rootView and promoCodeParent are passed as the same object, so getRoot and the field
      // return one view.
      return new FragmentPromoCodeBinding((ConstraintLayout) rootView, applyButton, cancelImage,
          promoCodeParent, promoEditText, twPromoDesc, twPromoEdittext, twPromoTitle);
    }
    // getResourceName gives the readable package:id/entry name for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
