/*
 * Holds direct references to the views of the identity_restoration_insurance_fragment layout so a
 * fragment can use them without repeated lookups. inflate builds the view tree from the layout and
 * hands the root to bind. bind looks up every required child by id in a fixed order, wraps the
 * toolbar in its own binding, and passes them all to the private constructor. Any missing view
 * stops bind with a NullPointerException naming the id, so a binding either has every field set or
 * is not created. The fields are final and are assigned only in the constructor.
 */
package com.zenrivio.identityinsurancerestoration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;
import com.zenrivio.identityinsurancerestoration.R;

public final class IdentityRestorationInsuranceFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as the widget library's ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton callForHelpButton;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  /**
   * A widget-library ConstraintLayout inside the root, distinct from the root itself; bind finds
   * it by id like any other child.
   */
  @NonNull
  public final ConstraintLayout identityRestInsuranceParent;

  @NonNull
  public final LinearLayout identityRestorationDeceasedFamily;

  @NonNull
  public final TextView identityRestorationDesc;

  @NonNull
  public final LinearLayout identityRestorationDesc1;

  @NonNull
  public final LinearLayout identityRestorationDesc2;

  /**
   * Unlike the other two constraint layouts, this field uses the androidx class, so the view at
   * this id must be that type or a subclass of it, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout identityRestorationLayout;

  @NonNull
  public final TextView identityRestorationTitle;

  @NonNull
  public final LinearLayout identityTheftCoverageDesc1;

  @NonNull
  public final LinearLayout identityTheftCoverageDesc2;

  @NonNull
  public final ConstraintLayout identityTheftCoverageLayout;

  @NonNull
  public final TextView identityTheftDesc;

  @NonNull
  public final TextView identityTheftDesc1;

  @NonNull
  public final TextView identityTheftDesc2;

  @NonNull
  public final TextView identityTheftTitle;

  @NonNull
  public final TextView privacyMessage;

  @NonNull
  public final TextView restorationServicesText;

  @NonNull
  public final ImageView restoreImg;

  @NonNull
  public final NestedScrollView scrollableView;

  @NonNull
  public final MaterialButton seeDetailsInsuranceBtn;

  @NonNull
  public final MaterialButton seeDetailsRestorationBtn;

  /**
   * Binding of the included toolbar layout rather than a view, created by PpsToolbarBinding.bind
   * from the view found at R.id.toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * Private: instances come only from bind, which has checked that every argument is non-null
   * before calling here.
   */
  private IdentityRestorationInsuranceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callForHelpButton, @NonNull TextView desc1, @NonNull TextView desc2,
      @NonNull TextView desc3, @NonNull ConstraintLayout identityRestInsuranceParent,
      @NonNull LinearLayout identityRestorationDeceasedFamily,
      @NonNull TextView identityRestorationDesc, @NonNull LinearLayout identityRestorationDesc1,
      @NonNull LinearLayout identityRestorationDesc2,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout identityRestorationLayout,
      @NonNull TextView identityRestorationTitle, @NonNull LinearLayout identityTheftCoverageDesc1,
      @NonNull LinearLayout identityTheftCoverageDesc2,
      @NonNull ConstraintLayout identityTheftCoverageLayout, @NonNull TextView identityTheftDesc,
      @NonNull TextView identityTheftDesc1, @NonNull TextView identityTheftDesc2,
      @NonNull TextView identityTheftTitle, @NonNull TextView privacyMessage,
      @NonNull TextView restorationServicesText, @NonNull ImageView restoreImg,
      @NonNull NestedScrollView scrollableView, @NonNull MaterialButton seeDetailsInsuranceBtn,
      @NonNull MaterialButton seeDetailsRestorationBtn, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.callForHelpButton = callForHelpButton;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.identityRestInsuranceParent = identityRestInsuranceParent;
    this.identityRestorationDeceasedFamily = identityRestorationDeceasedFamily;
    this.identityRestorationDesc = identityRestorationDesc;
    this.identityRestorationDesc1 = identityRestorationDesc1;
    this.identityRestorationDesc2 = identityRestorationDesc2;
    this.identityRestorationLayout = identityRestorationLayout;
    this.identityRestorationTitle = identityRestorationTitle;
    this.identityTheftCoverageDesc1 = identityTheftCoverageDesc1;
    this.identityTheftCoverageDesc2 = identityTheftCoverageDesc2;
    this.identityTheftCoverageLayout = identityTheftCoverageLayout;
    this.identityTheftDesc = identityTheftDesc;
    this.identityTheftDesc1 = identityTheftDesc1;
    this.identityTheftDesc2 = identityTheftDesc2;
    this.identityTheftTitle = identityTheftTitle;
    this.privacyMessage = privacyMessage;
    this.restorationServicesText = restorationServicesText;
    this.restoreImg = restoreImg;
    this.scrollableView = scrollableView;
    this.seeDetailsInsuranceBtn = seeDetailsInsuranceBtn;
    this.seeDetailsRestorationBtn = seeDetailsRestorationBtn;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root view passed to bind, the top of the layout tree that every other field sits
   * below.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static IdentityRestorationInsuranceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityRestorationInsuranceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching: with true, inflate would return the parent
    // rather than the layout root, and bind needs the layout root; the parent is used only to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.identity_restoration_insurance_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView in a fixed order and builds the binding only if
   * all are present; rootView itself must be the widget library's ConstraintLayout, since it is
   * cast just before the constructor call.
   */
  @NonNull
  public static IdentityRestorationInsuranceFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still set.
    int id;
    missingId: {
      // Each step stores the id before its lookup; for example, with desc2 and toolbar both
      // absent, the error names desc2 because desc2 is checked first.
      id = R.id.callForHelpButton;
      // findChildViewById casts the found view to the declared type, so a view of another type at
      // this id makes the assignment throw ClassCastException instead of returning null.
      MaterialButton callForHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (callForHelpButton == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.identity_rest_insurance_parent;
      ConstraintLayout identityRestInsuranceParent = ViewBindings.findChildViewById(rootView, id);
      if (identityRestInsuranceParent == null) {
        break missingId;
      }

      id = R.id.identityRestorationDeceasedFamily;
      LinearLayout identityRestorationDeceasedFamily = ViewBindings.findChildViewById(rootView, id);
      if (identityRestorationDeceasedFamily == null) {
        break missingId;
      }

      id = R.id.identityRestorationDesc;
      TextView identityRestorationDesc = ViewBindings.findChildViewById(rootView, id);
      if (identityRestorationDesc == null) {
        break missingId;
      }

      id = R.id.identity_restoration_desc1;
      LinearLayout identityRestorationDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (identityRestorationDesc1 == null) {
        break missingId;
      }

      id = R.id.identity_restoration_desc2;
      LinearLayout identityRestorationDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (identityRestorationDesc2 == null) {
        break missingId;
      }

      id = R.id.identity_restoration_layout;
      androidx.constraintlayout.widget.ConstraintLayout identityRestorationLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityRestorationLayout == null) {
        break missingId;
      }

      id = R.id.identityRestorationTitle;
      TextView identityRestorationTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityRestorationTitle == null) {
        break missingId;
      }

      id = R.id.identity_theft_coverage_desc1;
      LinearLayout identityTheftCoverageDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (identityTheftCoverageDesc1 == null) {
        break missingId;
      }

      id = R.id.identity_theft_coverage_desc2;
      LinearLayout identityTheftCoverageDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (identityTheftCoverageDesc2 == null) {
        break missingId;
      }

      id = R.id.identity_theft_coverage_layout;
      ConstraintLayout identityTheftCoverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityTheftCoverageLayout == null) {
        break missingId;
      }

      id = R.id.identity_theft_desc;
      TextView identityTheftDesc = ViewBindings.findChildViewById(rootView, id);
      if (identityTheftDesc == null) {
        break missingId;
      }

      id = R.id.identity_theft_desc1;
      TextView identityTheftDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (identityTheftDesc1 == null) {
        break missingId;
      }

      id = R.id.identity_theft_desc2;
      TextView identityTheftDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (identityTheftDesc2 == null) {
        break missingId;
      }

      id = R.id.identity_theft_title;
      TextView identityTheftTitle = ViewBindings.findChildViewById(rootView, id);
      if (identityTheftTitle == null) {
        break missingId;
      }

      id = R.id.privacy_message;
      TextView privacyMessage = ViewBindings.findChildViewById(rootView, id);
      if (privacyMessage == null) {
        break missingId;
      }

      id = R.id.restorationServicesText;
      TextView restorationServicesText = ViewBindings.findChildViewById(rootView, id);
      if (restorationServicesText == null) {
        break missingId;
      }

      id = R.id.restoreImg;
      ImageView restoreImg = ViewBindings.findChildViewById(rootView, id);
      if (restoreImg == null) {
        break missingId;
      }

      // The scroll container sits below the root, so it is found like any other child rather than
      // being the root itself.
      id = R.id.scrollableView;
      NestedScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.seeDetailsInsuranceBtn;
      MaterialButton seeDetailsInsuranceBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailsInsuranceBtn == null) {
        break missingId;
      }

      id = R.id.seeDetailsRestorationBtn;
      MaterialButton seeDetailsRestorationBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailsRestorationBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is wrapped in its own binding rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the toolbar view itself is found; any check inside
      // PpsToolbarBinding.bind is separate from this method's missing-id message.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root cast runs only after every lookup succeeds, so a missing child is reported before
      // a wrong root type would be.
      return new IdentityRestorationInsuranceFragmentBinding((ConstraintLayout) rootView,
          callForHelpButton, desc1, desc2, desc3, identityRestInsuranceParent,
          identityRestorationDeceasedFamily, identityRestorationDesc, identityRestorationDesc1,
          identityRestorationDesc2, identityRestorationLayout, identityRestorationTitle,
          identityTheftCoverageDesc1, identityTheftCoverageDesc2, identityTheftCoverageLayout,
          identityTheftDesc, identityTheftDesc1, identityTheftDesc2, identityTheftTitle,
          privacyMessage, restorationServicesText, restoreImg, scrollableView,
          seeDetailsInsuranceBtn, seeDetailsRestorationBtn, binding_toolbar);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message identifies
    // the view even though only the integer id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here marks a layout that lacks a view this binding declares non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
