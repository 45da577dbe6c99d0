/*
 * Maps the crime alert detail layout to typed, final fields, so callers reach its views without
 * repeated lookups. Callers inflate the layout through either inflate method, which both end in
 * bind, or pass an already inflated root straight to bind. bind resolves every listed view by ID
 * beneath the root and wraps the toolbar subtree in its own PpsToolbarBinding. It then hands all
 * results to the private constructor, so an instance only exists when every view was found. A
 * missing view aborts construction with a NullPointerException that names the absent resource.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Holds one reference per bound view; every field is final and set once in the constructor, so the
 * references never change after bind returns.
 */
public final class FragmentCrimeAlertDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree; it is kept private and exposed through getRoot, which satisfies
   * the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertCriminalDotOne;

  @NonNull
  public final TextView alertCriminalDotTwo;

  @NonNull
  public final TextView alertCriminalStepOne;

  @NonNull
  public final TextView alertCriminalStepTwo;

  @NonNull
  public final LinearLayout bookAgencyContainer;

  @NonNull
  public final CardView cardDetail;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout detailLayout;

  /**
   * Both dividers are bound as plain View, so only View methods such as visibility changes are
   * available on them without a cast.
   */
  @NonNull
  public final View dividerFullLine;

  @NonNull
  public final View dividerWithMargin;

  @NonNull
  public final RelativeLayout identityInsurancesContainer;

  @NonNull
  public final ImageView imgBureau;

  @NonNull
  public final LinearLayout insuranceImage;

  /**
   * Found by ID beneath the root, so this is a descendant layout and never the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Three lists are bound here; this binding only holds them, so layout managers and adapters have
   * to be attached by the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewAgencyInfo;

  @NonNull
  public final RecyclerView recyclerViewBookingInfo;

  @NonNull
  public final RecyclerView recyclerViewPersonalInfo;

  @NonNull
  public final ImageView restorationBadge;

  @NonNull
  public final TextView restorationText;

  @NonNull
  public final TextView restorationTitle;

  /**
   * Not a View but a nested binding over the included toolbar subtree; its views are reached
   * through this object's own fields, and its root through toolbar.getRoot().
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView txtAgencyInfoTitle;

  @NonNull
  public final TextView txtAlertTitle;

  @NonNull
  public final TextView txtBookingInfoTitle;

  @NonNull
  public final TextView txtBureauTitle;

  @NonNull
  public final TextView txtPersonalInfoTitle;

  @NonNull
  public final TextView txtReported;

  @NonNull
  public final TextView txtViewMore;

  @NonNull
  public final TextView txtWhatCanYouDo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here; the constructor itself only stores references and checks nothing.
   */
  private FragmentCrimeAlertDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertCriminalDotOne, @NonNull TextView alertCriminalDotTwo,
      @NonNull TextView alertCriminalStepOne, @NonNull TextView alertCriminalStepTwo,
      @NonNull LinearLayout bookAgencyContainer, @NonNull CardView cardDetail,
      @NonNull LinearLayout container, @NonNull RelativeLayout detailLayout,
      @NonNull View dividerFullLine, @NonNull View dividerWithMargin,
      @NonNull RelativeLayout identityInsurancesContainer, @NonNull ImageView imgBureau,
      @NonNull LinearLayout insuranceImage, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewAgencyInfo,
      @NonNull RecyclerView recyclerViewBookingInfo, @NonNull RecyclerView recyclerViewPersonalInfo,
      @NonNull ImageView restorationBadge, @NonNull TextView restorationText,
      @NonNull TextView restorationTitle, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView txtAgencyInfoTitle, @NonNull TextView txtAlertTitle,
      @NonNull TextView txtBookingInfoTitle, @NonNull TextView txtBureauTitle,
      @NonNull TextView txtPersonalInfoTitle, @NonNull TextView txtReported,
      @NonNull TextView txtViewMore, @NonNull TextView txtWhatCanYouDo) {
    this.rootView = rootView;
    this.alertCriminalDotOne = alertCriminalDotOne;
    this.alertCriminalDotTwo = alertCriminalDotTwo;
    this.alertCriminalStepOne = alertCriminalStepOne;
    this.alertCriminalStepTwo = alertCriminalStepTwo;
    this.bookAgencyContainer = bookAgencyContainer;
    this.cardDetail = cardDetail;
    this.container = container;
    this.detailLayout = detailLayout;
    this.dividerFullLine = dividerFullLine;
    this.dividerWithMargin = dividerWithMargin;
    this.identityInsurancesContainer = identityInsurancesContainer;
    this.imgBureau = imgBureau;
    this.insuranceImage = insuranceImage;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.recyclerViewAgencyInfo = recyclerViewAgencyInfo;
    this.recyclerViewBookingInfo = recyclerViewBookingInfo;
    this.recyclerViewPersonalInfo = recyclerViewPersonalInfo;
    this.restorationBadge = restorationBadge;
    this.restorationText = restorationText;
    this.restorationTitle = restorationTitle;
    this.toolbar = toolbar;
    this.txtAgencyInfoTitle = txtAgencyInfoTitle;
    this.txtAlertTitle = txtAlertTitle;
    this.txtBookingInfoTitle = txtBookingInfoTitle;
    this.txtBureauTitle = txtBureauTitle;
    this.txtPersonalInfoTitle = txtPersonalInfoTitle;
    this.txtReported = txtReported;
    this.txtViewMore = txtViewMore;
    this.txtWhatCanYouDo = txtWhatCanYouDo;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout instead of plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout params are resolved without a container, and the view
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCrimeAlertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrimeAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false even when attachToParent is true. The parent is passed only so the
    // inflater can build layout params for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_crime_alert_detail, parent, false);
    // When attachToParent is true, the parent must be non-null because addView is called on it
    // directly; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Every required view must exist under rootView and rootView itself must be a RelativeLayout;
   * otherwise this throws instead of returning.
   */
  @NonNull
  public static FragmentCrimeAlertDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the return.
    // Lookups run in the order listed and stop at the first missing view.
    missingId: {
      id = R.id.alertCriminalDotOne;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // instead of throwing when no match exists.
      TextView alertCriminalDotOne = ViewBindings.findChildViewById(rootView, id);
      if (alertCriminalDotOne == null) {
        break missingId;
      }

      id = R.id.alertCriminalDotTwo;
      TextView alertCriminalDotTwo = ViewBindings.findChildViewById(rootView, id);
      if (alertCriminalDotTwo == null) {
        break missingId;
      }

      id = R.id.alertCriminalStepOne;
      TextView alertCriminalStepOne = ViewBindings.findChildViewById(rootView, id);
      if (alertCriminalStepOne == null) {
        break missingId;
      }

      id = R.id.alertCriminalStepTwo;
      TextView alertCriminalStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (alertCriminalStepTwo == null) {
        break missingId;
      }

      id = R.id.book_agency_container;
      LinearLayout bookAgencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookAgencyContainer == null) {
        break missingId;
      }

      id = R.id.cardDetail;
      CardView cardDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardDetail == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.divider_full_line;
      View dividerFullLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerFullLine == null) {
        break missingId;
      }

      id = R.id.divider_with_margin;
      View dividerWithMargin = ViewBindings.findChildViewById(rootView, id);
      if (dividerWithMargin == null) {
        break missingId;
      }

      id = R.id.identityInsurancesContainer;
      RelativeLayout identityInsurancesContainer = ViewBindings.findChildViewById(rootView, id);
      if (identityInsurancesContainer == null) {
        break missingId;
      }

      id = R.id.img_bureau;
      ImageView imgBureau = ViewBindings.findChildViewById(rootView, id);
      if (imgBureau == null) {
        break missingId;
      }

      id = R.id.insuranceImage;
      LinearLayout insuranceImage = ViewBindings.findChildViewById(rootView, id);
      if (insuranceImage == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_agency_info;
      RecyclerView recyclerViewAgencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAgencyInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView_booking_info;
      RecyclerView recyclerViewBookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookingInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView_personal_info;
      RecyclerView recyclerViewPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPersonalInfo == null) {
        break missingId;
      }

      id = R.id.restorationBadge;
      ImageView restorationBadge = ViewBindings.findChildViewById(rootView, id);
      if (restorationBadge == null) {
        break missingId;
      }

      id = R.id.restorationText;
      TextView restorationText = ViewBindings.findChildViewById(rootView, id);
      if (restorationText == null) {
        break missingId;
      }

      id = R.id.restorationTitle;
      TextView restorationTitle = ViewBindings.findChildViewById(rootView, id);
      if (restorationTitle == null) {
        break missingId;
      }

      // The toolbar is first located as a plain View, then wrapped by its own binding. That nested
      // bind runs before the remaining lookups, so anything it throws ends this method before the
      // later views are checked.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.txt_agency_info_title;
      TextView txtAgencyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAgencyInfoTitle == null) {
        break missingId;
      }

      id = R.id.txt_alert_title;
      TextView txtAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTitle == null) {
        break missingId;
      }

      id = R.id.txt_booking_info_title;
      TextView txtBookingInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingInfoTitle == null) {
        break missingId;
      }

      id = R.id.txt_bureau_title;
      TextView txtBureauTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBureauTitle == null) {
        break missingId;
      }

      id = R.id.txt_personal_info_title;
      TextView txtPersonalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalInfoTitle == null) {
        break missingId;
      }

      id = R.id.txtReported;
      TextView txtReported = ViewBindings.findChildViewById(rootView, id);
      if (txtReported == null) {
        break missingId;
      }

      id = R.id.txt_view_more;
      TextView txtViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMore == null) {
        break missingId;
      }

      id = R.id.txt_what_can_you_do;
      TextView txtWhatCanYouDo = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatCanYouDo == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed. A root of the wrong type therefore
      // surfaces as a ClassCastException, and only when every view was found.
      return new FragmentCrimeAlertDetailBinding((RelativeLayout) rootView, alertCriminalDotOne,
          alertCriminalDotTwo, alertCriminalStepOne, alertCriminalStepTwo, bookAgencyContainer,
          cardDetail, container, detailLayout, dividerFullLine, dividerWithMargin,
          identityInsurancesContainer, imgBureau, insuranceImage, parentLayout, progressBar,
          recyclerViewAgencyInfo, recyclerViewBookingInfo, recyclerViewPersonalInfo,
          restorationBadge, restorationText, restorationTitle, binding_toolbar, txtAgencyInfoTitle,
          txtAlertTitle, txtBookingInfoTitle, txtBureauTitle, txtPersonalInfoTitle, txtReported,
          txtViewMore, txtWhatCanYouDo);
    }
    // Reached only through a break, so id holds the failed lookup. Example: if txt_bureau_title is
    // absent but all earlier views exist, id equals R.id.txt_bureau_title, and the message reads
    // "Missing required view with ID: <package>:id/txt_bureau_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail at inflate or bind time, rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
