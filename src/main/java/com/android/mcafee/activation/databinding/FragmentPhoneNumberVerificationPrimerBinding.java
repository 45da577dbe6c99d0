/*
 * Binds the phone number verification primer layout, whose root is a RelativeLayout, to six
 * required child views held in final fields. Both inflate overloads inflate the layout and pass
 * the result to bind, and bind can also be called on a view that is already inflated. bind looks
 * up each child by resource id in a fixed order. It either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentPhoneNumberVerificationPrimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnPanel;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgMcafeeBrand;

  @NonNull
  public final ImageView phoneNumberVerificationIcon;

  @NonNull
  public final TextView title;

  private FragmentPhoneNumberVerificationPrimerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBtnPanel, @NonNull MaterialButton btnVerify,
      @NonNull TextView desc, @NonNull ImageView imgMcafeeBrand,
      @NonNull ImageView phoneNumberVerificationIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBtnPanel = bottomBtnPanel;
    this.btnVerify = btnVerify;
    this.desc = desc;
    this.imgMcafeeBrand = imgMcafeeBrand;
    this.phoneNumberVerificationIcon = phoneNumberVerificationIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberVerificationPrimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the layout_ attributes on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationPrimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root, and attaching is done separately below; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_phone_number_verification_primer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberVerificationPrimerBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.bottomBtnPanel;
      // ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants, so the root's own id can never match here.
      LinearLayout bottomBtnPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnPanel == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imgMcafeeBrand;
      ImageView imgMcafeeBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgMcafeeBrand == null) {
        break missingId;
      }

      id = R.id.phone_number_verification_icon;
      ImageView phoneNumberVerificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberVerificationIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the cast is the only check on the
      // root's class.
      return new FragmentPhoneNumberVerificationPrimerBinding((RelativeLayout) rootView,
          bottomBtnPanel, btnVerify, desc, imgMcafeeBrand, phoneNumberVerificationIcon, title);
    }
    // id still holds the last id tried, which is the one that was not found; for example, if only
    // btnVerify is absent, bottomBtnPanel passes, id is set to R.id.btnVerify, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
