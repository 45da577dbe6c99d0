/*
 * Turns the report alert layout into typed references to its containers, images, button and text
 * views. inflate builds the view tree and hands its root to bind. bind resolves the nineteen
 * required children by id in a fixed order and, only if every one is found, passes them with the
 * root to the private constructor. Callers read the final public fields and getRoot afterwards. A
 * failed lookup ends bind with an exception naming the first missing id, so no field of a built
 * binding is null.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Unlike the records detail binding, this one imports android.view.View directly, because none of
 * its fields use a widget View subclass.
 */
public final class FragmentReportAlertBinding implements ViewBinding {
  /**
   * Must be the androidx ConstraintLayout, because bind casts the view it is given to this type
   * and throws ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final LinearLayout bureauContainer;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBureau;

  @NonNull
  public final ImageView imgBureau1;

  @NonNull
  public final RelativeLayout orContainer;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBureau1;

  @NonNull
  public final TextView txtBureauPhone;

  @NonNull
  public final TextView txtBureauPhone1;

  @NonNull
  public final TextView txtCreditorName;

  @NonNull
  public final TextView txtLearnMore;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtReportDesc;

  @NonNull
  public final TextView txtReportTitle;

  /**
   * Private, so the only way to get an instance is bind, after every reference has been checked
   * for null.
   */
  private FragmentReportAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull LinearLayout bureauContainer,
      @NonNull MaterialButton closeButton, @NonNull ImageView closeImage,
      @NonNull LinearLayout container, @NonNull ImageView imgBureau,
      @NonNull ImageView imgBureau1, @NonNull RelativeLayout orContainer,
      @NonNull LinearLayout phoneContainer, @NonNull TextView txtAddress,
      @NonNull TextView txtBureau1, @NonNull TextView txtBureauPhone,
      @NonNull TextView txtBureauPhone1, @NonNull TextView txtCreditorName,
      @NonNull TextView txtLearnMore, @NonNull TextView txtOr, @NonNull TextView txtPhoneNumber,
      @NonNull TextView txtReportDesc, @NonNull TextView txtReportTitle) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.bureauContainer = bureauContainer;
    this.closeButton = closeButton;
    this.closeImage = closeImage;
    this.container = container;
    this.imgBureau = imgBureau;
    this.imgBureau1 = imgBureau1;
    this.orContainer = orContainer;
    this.phoneContainer = phoneContainer;
    this.txtAddress = txtAddress;
    this.txtBureau1 = txtBureau1;
    this.txtBureauPhone = txtBureauPhone;
    this.txtBureauPhone1 = txtBureauPhone1;
    this.txtCreditorName = txtCreditorName;
    this.txtLearnMore = txtLearnMore;
    this.txtOr = txtOr;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtReportDesc = txtReportDesc;
    this.txtReportTitle = txtReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * container layout params.
   */
  @NonNull
  public static FragmentReportAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; a non-null parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.fragment_report_alert, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException, after inflation
    // has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportAlertBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error below.
    int id;
    // Each failed check jumps past the constructor call to the error code, carrying the id last
    // written.
    missingId: {
      id = R.id.addressContainer;
      // The generic lookup casts to the declared widget type, so an id bound to another view class
      // throws ClassCastException rather than breaking out.
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.bureauContainer;
      LinearLayout bureauContainer = ViewBindings.findChildViewById(rootView, id);
      if (bureauContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBureau;
      ImageView imgBureau = ViewBindings.findChildViewById(rootView, id);
      if (imgBureau == null) {
        break missingId;
      }

      id = R.id.imgBureau1;
      ImageView imgBureau1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBureau1 == null) {
        break missingId;
      }

      id = R.id.orContainer;
      RelativeLayout orContainer = ViewBindings.findChildViewById(rootView, id);
      if (orContainer == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBureau1;
      TextView txtBureau1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBureau1 == null) {
        break missingId;
      }

      id = R.id.txtBureauPhone;
      TextView txtBureauPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtBureauPhone == null) {
        break missingId;
      }

      id = R.id.txtBureauPhone1;
      TextView txtBureauPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBureauPhone1 == null) {
        break missingId;
      }

      id = R.id.txtCreditorName;
      TextView txtCreditorName = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditorName == null) {
        break missingId;
      }

      id = R.id.txtLearnMore;
      TextView txtLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnMore == null) {
        break missingId;
      }

      id = R.id.txtOr;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txtReportDesc;
      TextView txtReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDesc == null) {
        break missingId;
      }

      // The last lookup; if only this view is missing, the error names this id.
      id = R.id.txtReportTitle;
      TextView txtReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReportTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed.
      return new FragmentReportAlertBinding((ConstraintLayout) rootView, addressContainer,
          bureauContainer, closeButton, closeImage, container, imgBureau, imgBureau1, orContainer,
          phoneContainer, txtAddress, txtBureau1, txtBureauPhone, txtBureauPhone1, txtCreditorName,
          txtLearnMore, txtOr, txtPhoneNumber, txtReportDesc, txtReportTitle);
    }
    // Runs only after a break, so id is the first failed lookup. For example, if closeButton is
    // absent, the earlier ids were found and the later ones were never tried. An id the resources
    // cannot resolve makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
