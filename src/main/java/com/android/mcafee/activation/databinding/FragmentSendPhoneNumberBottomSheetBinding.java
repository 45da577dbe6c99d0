/*
 * Binds the send-phone-number bottom sheet layout, whose root is a LinearLayout, to fourteen typed
 * fields. These include a CountryCodePicker, a phone number EditText with its TextInputLayout, a
 * ProgressBar and a next button. Both inflate overloads inflate the layout and delegate to bind.
 * bind resolves the children by id in field order and either returns the binding or throws on the
 * first one that is absent. parentView is not looked up: it is the root itself, so parentView and
 * getRoot() return the same object.
 */
package com.android.mcafee.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.activation.R;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;
import com.hbb20.CountryCodePicker;

public final class FragmentSendPhoneNumberBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Typed as the library's CountryCodePicker rather than one of the app widget classes the other
   * fields use.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout llCcp;

  @NonNull
  public final RelativeLayout llNumberPicker;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sendPnumberBtParent;

  @NonNull
  public final RelativeLayout sendPnumberCtaParent;

  @NonNull
  public final EditText tietPhoneNumber;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vpnHorizontalView;

  private FragmentSendPhoneNumberBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull CountryCodePicker ccp, @NonNull TextView desc,
      @NonNull ImageView imageView4, @NonNull LinearLayout llCcp,
      @NonNull RelativeLayout llNumberPicker, @NonNull LinearLayout parentView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sendPnumberBtParent,
      @NonNull RelativeLayout sendPnumberCtaParent, @NonNull EditText tietPhoneNumber,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull TextView title,
      @NonNull ImageView vpnHorizontalView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ccp = ccp;
    this.desc = desc;
    this.imageView4 = imageView4;
    this.llCcp = llCcp;
    this.llNumberPicker = llNumberPicker;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.sendPnumberBtParent = sendPnumberBtParent;
    this.sendPnumberCtaParent = sendPnumberCtaParent;
    this.tietPhoneNumber = tietPhoneNumber;
    this.tilPhoneNumber = tilPhoneNumber;
    this.title = title;
    this.vpnHorizontalView = vpnHorizontalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendPhoneNumberBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent, so the root's layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendPhoneNumberBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself; attaching
    // happens next, only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_send_phone_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendPhoneNumberBottomSheetBinding bind(@NonNull View rootView) {
    // Leaving this block means a required view was not found; id holds its resource id.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id identifies exactly
    // the view that was missing.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findChildViewById is generic, so the declared type casts the result; a view with this id
      // but another class throws ClassCastException instead of the missing-view error.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.llCcp;
      LinearLayout llCcp = ViewBindings.findChildViewById(rootView, id);
      if (llCcp == null) {
        break missingId;
      }

      id = R.id.llNumberPicker;
      RelativeLayout llNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (llNumberPicker == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById only searches below rootView and
      // would not match the root's own id; the cast does not touch id, so a wrong root type
      // surfaces as ClassCastException.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_pnumber_bt_parent;
      LinearLayout sendPnumberBtParent = ViewBindings.findChildViewById(rootView, id);
      if (sendPnumberBtParent == null) {
        break missingId;
      }

      id = R.id.send_pnumber_cta_parent;
      RelativeLayout sendPnumberCtaParent = ViewBindings.findChildViewById(rootView, id);
      if (sendPnumberCtaParent == null) {
        break missingId;
      }

      id = R.id.tietPhoneNumber;
      EditText tietPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vpn_horizontal_view;
      ImageView vpnHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (vpnHorizontalView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root is cast again here for the
      // rootView field.
      return new FragmentSendPhoneNumberBottomSheetBinding((LinearLayout) rootView, btnNext, ccp,
          desc, imageView4, llCcp, llNumberPicker, parentView, progressBar, sendPnumberBtParent,
          sendPnumberCtaParent, tietPhoneNumber, tilPhoneNumber, title, vpnHorizontalView);
    }
    // For example, if progressBar is absent, the six lookups before it succeed, id was just set to
    // R.id.progressBar, and the message ends with that resource's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
