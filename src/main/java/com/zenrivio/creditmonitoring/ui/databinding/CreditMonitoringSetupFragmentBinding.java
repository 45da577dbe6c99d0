/*
 * Binds the views of the credit monitoring setup layout to typed final fields, so callers reach
 * each widget without looking it up by id. An instance comes either from inflate, which inflates
 * the layout and passes the new root to bind, or from calling bind on a root the caller already
 * holds. bind looks up every required view under the root in a fixed order and builds the instance
 * only if all are present. The first absent view ends the lookup with a NullPointerException
 * naming its resource. Two entries are included layouts, and they are wrapped in their own binding
 * types rather than kept as plain views.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.EditText;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextInputLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;
import com.zenrivio.creditmonitoring.ui.R;

/**
 * Holds one reference per view so that code can keep the binding and reach widgets after
 * inflation. The constructor is private and only bind calls it, so every field of an existing
 * instance is set and non-null.
 */
public final class CreditMonitoringSetupFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the View passed to bind. getRoot returns it, and
   * parentView refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressInfo;

  @NonNull
  public final LinearLayout basicInfo;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Kept as the picker's own type rather than a plain View, so callers can use its API without a
   * cast.
   */
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * Platform CheckBox, unlike most other fields, which use the widget-package types imported
   * above.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkContainer;

  /**
   * Most EditText fields have a TextInputLayout field with a similar name. bind looks up each one
   * by its own id and does not check that one contains the other.
   */
  @NonNull
  public final EditText confirmEtSSN;

  @NonNull
  public final TextInputLayout confirmEtSSNTIL;

  @NonNull
  public final TextInputLayout confirmSsn2Layout;

  @NonNull
  public final TextInputLayout confirmSsnLayout;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final ImageView creditScrollIndicator;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final TextInputLayout etCityTIL;

  @NonNull
  public final EditText etConfirmSsnFull;

  @NonNull
  public final TextInputLayout etConfirmSsnTILFull;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final TextInputLayout etCountryTIL;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final TextInputLayout etDobTIL;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputLayout etEmailTIL;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final TextInputLayout etFirstnameTIL;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final TextInputLayout etLastnameTIL;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextInputLayout etPhoneNumberTIL;

  @NonNull
  public final EditText etSSN;

  @NonNull
  public final TextInputLayout etSSNTIL;

  /**
   * etSSNXX1, etSSNXX2, etSSNXXX1 and etSSNXXX2 are four separate views, each found by its own id
   * in bind, and they are distinct from etSSN and etSsnFull.
   */
  @NonNull
  public final EditText etSSNXX1;

  @NonNull
  public final EditText etSSNXX2;

  @NonNull
  public final EditText etSSNXXX1;

  @NonNull
  public final EditText etSSNXXX2;

  @NonNull
  public final EditText etSsnFull;

  @NonNull
  public final TextInputLayout etSsnTILFull;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etStreetAddress;

  @NonNull
  public final TextInputLayout etStreetAddressTIL;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final TextInputLayout etUnitTIL;

  @NonNull
  public final EditText etZipcode;

  @NonNull
  public final TextInputLayout etZipcodeTIL;

  /**
   * Binding of an included layout, not a view. bind finds the include's root by id and passes it
   * to AnimationLayoutBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final LinearLayout llCcp;

  /**
   * Typed as RelativeLayout; the field type follows the view found in bind, not the prefix of its
   * name.
   */
  @NonNull
  public final RelativeLayout llNumberPicker;

  @NonNull
  public final LinearLayout loadingBg;

  @NonNull
  public final ImageView lockImage;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by a child
   * lookup, so it needs no null check.
   */
  @NonNull
  public final RelativeLayout parentView;

  /**
   * Typed as the platform LinearLayout and written out in full because the simple name
   * LinearLayout is taken by the imported widget class. The view found by bind must be compatible
   * with this type, or the assignment there fails with ClassCastException.
   */
  @NonNull
  public final android.widget.LinearLayout placesApiContainer;

  @NonNull
  public final TextView privacyCheckMessage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView secureImage;

  @NonNull
  public final TextView secureMessage;

  @NonNull
  public final TextView securityMessage;

  @NonNull
  public final LinearLayout setupPage;

  @NonNull
  public final TextView setupTitle;

  @NonNull
  public final LinearLayout ssn1FullLayout;

  @NonNull
  public final LinearLayout ssn1Layout;

  @NonNull
  public final LinearLayout ssn2FullLayout;

  @NonNull
  public final TextInputLayout ssn2Layout;

  @NonNull
  public final LinearLayout ssn2LayoutParent;

  @NonNull
  public final LinearLayout ssnFullLayout;

  @NonNull
  public final LinearLayout ssnHalfLayout;

  @NonNull
  public final LinearLayout ssnInfo;

  @NonNull
  public final TextInputLayout ssnLayout;

  @NonNull
  public final TextInputLayout stateTIL;

  /**
   * Platform LinearLayout, handled the same way as placesApiContainer.
   */
  @NonNull
  public final android.widget.LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Binding of an included toolbar layout, built from the include's root the same way as
   * imgLoadPage.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView txtFirstName;

  @NonNull
  public final TextView whyThis;

  @NonNull
  public final TextView whyWeNeedInfo;

  /**
   * Only bind calls this, after every lookup has succeeded, so the argument order in that call
   * must match this parameter list exactly. Many parameters share a type, so a swapped pair would
   * still compile and would bind the wrong view to a field.
   */
  private CreditMonitoringSetupFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressInfo, @NonNull LinearLayout basicInfo,
      @NonNull LinearLayout buttonLayout, @NonNull MaterialButton cancelButton,
      @NonNull CountryCodePicker ccp, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout checkContainer, @NonNull EditText confirmEtSSN,
      @NonNull TextInputLayout confirmEtSSNTIL, @NonNull TextInputLayout confirmSsn2Layout,
      @NonNull TextInputLayout confirmSsnLayout, @NonNull MaterialButton continueBtn,
      @NonNull ImageView creditScrollIndicator, @NonNull TextView errorMessage,
      @NonNull EditText etCity, @NonNull TextInputLayout etCityTIL,
      @NonNull EditText etConfirmSsnFull, @NonNull TextInputLayout etConfirmSsnTILFull,
      @NonNull EditText etCountry, @NonNull TextInputLayout etCountryTIL, @NonNull EditText etDob,
      @NonNull TextInputLayout etDobTIL, @NonNull EditText etEmail,
      @NonNull TextInputLayout etEmailTIL, @NonNull EditText etFirstname,
      @NonNull TextInputLayout etFirstnameTIL, @NonNull EditText etLastname,
      @NonNull TextInputLayout etLastnameTIL, @NonNull EditText etPhoneNumber,
      @NonNull TextInputLayout etPhoneNumberTIL, @NonNull EditText etSSN,
      @NonNull TextInputLayout etSSNTIL, @NonNull EditText etSSNXX1, @NonNull EditText etSSNXX2,
      @NonNull EditText etSSNXXX1, @NonNull EditText etSSNXXX2, @NonNull EditText etSsnFull,
      @NonNull TextInputLayout etSsnTILFull, @NonNull EditText etState,
      @NonNull EditText etStreetAddress, @NonNull TextInputLayout etStreetAddressTIL,
      @NonNull EditText etUnit, @NonNull TextInputLayout etUnitTIL, @NonNull EditText etZipcode,
      @NonNull TextInputLayout etZipcodeTIL, @NonNull AnimationLayoutBinding imgLoadPage,
      @NonNull LinearLayout llCcp, @NonNull RelativeLayout llNumberPicker,
      @NonNull LinearLayout loadingBg, @NonNull ImageView lockImage,
      @NonNull RelativeLayout parentView, @NonNull android.widget.LinearLayout placesApiContainer,
      @NonNull TextView privacyCheckMessage, @NonNull NestedScrollView scrollView,
      @NonNull ImageView secureImage, @NonNull TextView secureMessage,
      @NonNull TextView securityMessage, @NonNull LinearLayout setupPage,
      @NonNull TextView setupTitle, @NonNull LinearLayout ssn1FullLayout,
      @NonNull LinearLayout ssn1Layout, @NonNull LinearLayout ssn2FullLayout,
      @NonNull TextInputLayout ssn2Layout, @NonNull LinearLayout ssn2LayoutParent,
      @NonNull LinearLayout ssnFullLayout, @NonNull LinearLayout ssnHalfLayout,
      @NonNull LinearLayout ssnInfo, @NonNull TextInputLayout ssnLayout,
      @NonNull TextInputLayout stateTIL, @NonNull android.widget.LinearLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView txtFirstName, @NonNull TextView whyThis, @NonNull TextView whyWeNeedInfo) {
    this.rootView = rootView;
    this.addressInfo = addressInfo;
    this.basicInfo = basicInfo;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.ccp = ccp;
    this.checkBox = checkBox;
    this.checkContainer = checkContainer;
    this.confirmEtSSN = confirmEtSSN;
    this.confirmEtSSNTIL = confirmEtSSNTIL;
    this.confirmSsn2Layout = confirmSsn2Layout;
    this.confirmSsnLayout = confirmSsnLayout;
    this.continueBtn = continueBtn;
    this.creditScrollIndicator = creditScrollIndicator;
    this.errorMessage = errorMessage;
    this.etCity = etCity;
    this.etCityTIL = etCityTIL;
    this.etConfirmSsnFull = etConfirmSsnFull;
    this.etConfirmSsnTILFull = etConfirmSsnTILFull;
    this.etCountry = etCountry;
    this.etCountryTIL = etCountryTIL;
    this.etDob = etDob;
    this.etDobTIL = etDobTIL;
    this.etEmail = etEmail;
    this.etEmailTIL = etEmailTIL;
    this.etFirstname = etFirstname;
    this.etFirstnameTIL = etFirstnameTIL;
    this.etLastname = etLastname;
    this.etLastnameTIL = etLastnameTIL;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhoneNumberTIL = etPhoneNumberTIL;
    this.etSSN = etSSN;
    this.etSSNTIL = etSSNTIL;
    this.etSSNXX1 = etSSNXX1;
    this.etSSNXX2 = etSSNXX2;
    this.etSSNXXX1 = etSSNXXX1;
    this.etSSNXXX2 = etSSNXXX2;
    this.etSsnFull = etSsnFull;
    this.etSsnTILFull = etSsnTILFull;
    this.etState = etState;
    this.etStreetAddress = etStreetAddress;
    this.etStreetAddressTIL = etStreetAddressTIL;
    this.etUnit = etUnit;
    this.etUnitTIL = etUnitTIL;
    this.etZipcode = etZipcode;
    this.etZipcodeTIL = etZipcodeTIL;
    this.imgLoadPage = imgLoadPage;
    this.llCcp = llCcp;
    this.llNumberPicker = llNumberPicker;
    this.loadingBg = loadingBg;
    this.lockImage = lockImage;
    this.parentView = parentView;
    this.placesApiContainer = placesApiContainer;
    this.privacyCheckMessage = privacyCheckMessage;
    this.scrollView = scrollView;
    this.secureImage = secureImage;
    this.secureMessage = secureMessage;
    this.securityMessage = securityMessage;
    this.setupPage = setupPage;
    this.setupTitle = setupTitle;
    this.ssn1FullLayout = ssn1FullLayout;
    this.ssn1Layout = ssn1Layout;
    this.ssn2FullLayout = ssn2FullLayout;
    this.ssn2Layout = ssn2Layout;
    this.ssn2LayoutParent = ssn2LayoutParent;
    this.ssnFullLayout = ssnFullLayout;
    this.ssnHalfLayout = ssnHalfLayout;
    this.ssnInfo = ssnInfo;
    this.ssnLayout = ssnLayout;
    this.stateTIL = stateTIL;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.txtFirstName = txtFirstName;
    this.whyThis = whyThis;
    this.whyWeNeedInfo = whyWeNeedInfo;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, the root's layout_ attributes
   * have nothing to build LayoutParams from, so the caller must set them when adding the view.
   */
  @NonNull
  public static CreditMonitoringSetupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. The result is the same
   * as inflating and calling bind on the new root.
   */
  @NonNull
  public static CreditMonitoringSetupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. The parent then
    // only supplies LayoutParams for the root, and inflate returns the layout's own root rather
    // than the parent it would return when attaching.
    View root = inflater.inflate(R.layout.credit_monitoring_setup_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's root whether or not it was attached, so the lookups and the
    // RelativeLayout cast apply to the same view in both cases.
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, not only one created by inflate.
   * rootView must be the widget-package RelativeLayout, because it is cast to that type when
   * parentView is taken and when the instance is built.
   */
  @NonNull
  public static CreditMonitoringSetupFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Every step sets it before searching, so that when a
    // lookup fails and breaks out, id still names the view that was missing.
    int id;
    // Labeled block: a break jumps past the return to the exception code below, so leaving the
    // block normally means returning a complete binding. Lookups run in this order and stop at the
    // first missing view, so only that one is reported even when several are absent.
    missingId: {
      id = R.id.address_info;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id. The result is cast to the declared type
      // on assignment, so a view of another class fails with ClassCastException instead of the
      // missing-view error.
      LinearLayout addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        // On this first miss, id still holds R.id.address_info, which is the name the exception
        // below reports.
        break missingId;
      }

      id = R.id.basic_info;
      LinearLayout basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ccp;
      // Same pattern for a view type from the picker library; it is checked for null like the
      // widget-package views.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkContainer;
      RelativeLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.confirm_etSSN;
      EditText confirmEtSSN = ViewBindings.findChildViewById(rootView, id);
      if (confirmEtSSN == null) {
        break missingId;
      }

      id = R.id.confirm_etSSNTIL;
      TextInputLayout confirmEtSSNTIL = ViewBindings.findChildViewById(rootView, id);
      if (confirmEtSSNTIL == null) {
        break missingId;
      }

      id = R.id.confirm_ssn2_layout;
      TextInputLayout confirmSsn2Layout = ViewBindings.findChildViewById(rootView, id);
      if (confirmSsn2Layout == null) {
        break missingId;
      }

      id = R.id.confirm_ssn_layout;
      TextInputLayout confirmSsnLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmSsnLayout == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.credit_scroll_indicator;
      ImageView creditScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (creditScrollIndicator == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_cityTIL;
      TextInputLayout etCityTIL = ViewBindings.findChildViewById(rootView, id);
      if (etCityTIL == null) {
        break missingId;
      }

      id = R.id.et_confirm_ssnFull;
      EditText etConfirmSsnFull = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmSsnFull == null) {
        break missingId;
      }

      id = R.id.et_confirm_ssnTILFull;
      TextInputLayout etConfirmSsnTILFull = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmSsnTILFull == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_countryTIL;
      TextInputLayout etCountryTIL = ViewBindings.findChildViewById(rootView, id);
      if (etCountryTIL == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_dobTIL;
      TextInputLayout etDobTIL = ViewBindings.findChildViewById(rootView, id);
      if (etDobTIL == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmailTIL;
      TextInputLayout etEmailTIL = ViewBindings.findChildViewById(rootView, id);
      if (etEmailTIL == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      EditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_firstnameTIL;
      TextInputLayout etFirstnameTIL = ViewBindings.findChildViewById(rootView, id);
      if (etFirstnameTIL == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      EditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_lastnameTIL;
      TextInputLayout etLastnameTIL = ViewBindings.findChildViewById(rootView, id);
      if (etLastnameTIL == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etPhoneNumberTIL;
      TextInputLayout etPhoneNumberTIL = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumberTIL == null) {
        break missingId;
      }

      id = R.id.etSSN;
      EditText etSSN = ViewBindings.findChildViewById(rootView, id);
      if (etSSN == null) {
        break missingId;
      }

      id = R.id.etSSNTIL;
      TextInputLayout etSSNTIL = ViewBindings.findChildViewById(rootView, id);
      if (etSSNTIL == null) {
        break missingId;
      }

      id = R.id.etSSNXX1;
      EditText etSSNXX1 = ViewBindings.findChildViewById(rootView, id);
      if (etSSNXX1 == null) {
        break missingId;
      }

      id = R.id.etSSNXX2;
      EditText etSSNXX2 = ViewBindings.findChildViewById(rootView, id);
      if (etSSNXX2 == null) {
        break missingId;
      }

      id = R.id.etSSNXXX1;
      EditText etSSNXXX1 = ViewBindings.findChildViewById(rootView, id);
      if (etSSNXXX1 == null) {
        break missingId;
      }

      id = R.id.etSSNXXX2;
      EditText etSSNXXX2 = ViewBindings.findChildViewById(rootView, id);
      if (etSSNXXX2 == null) {
        break missingId;
      }

      id = R.id.et_ssnFull;
      EditText etSsnFull = ViewBindings.findChildViewById(rootView, id);
      if (etSsnFull == null) {
        break missingId;
      }

      id = R.id.et_ssnTILFull;
      TextInputLayout etSsnTILFull = ViewBindings.findChildViewById(rootView, id);
      if (etSsnTILFull == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etStreetAddress;
      EditText etStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (etStreetAddress == null) {
        break missingId;
      }

      id = R.id.etStreetAddressTIL;
      TextInputLayout etStreetAddressTIL = ViewBindings.findChildViewById(rootView, id);
      if (etStreetAddressTIL == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.et_unitTIL;
      TextInputLayout etUnitTIL = ViewBindings.findChildViewById(rootView, id);
      if (etUnitTIL == null) {
        break missingId;
      }

      id = R.id.et_zipcode;
      EditText etZipcode = ViewBindings.findChildViewById(rootView, id);
      if (etZipcode == null) {
        break missingId;
      }

      id = R.id.et_zipcodeTIL;
      TextInputLayout etZipcodeTIL = ViewBindings.findChildViewById(rootView, id);
      if (etZipcodeTIL == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      // The include is looked up as a plain View, because the field holds the include's binding
      // class, not a widget type.
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, since nothing here
      // catches it, and the missing-view message below is then not produced.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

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

      id = R.id.loadingBg;
      LinearLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      // The root is not looked up by id. Casting it here fails with ClassCastException if the root
      // has another class, and rootView is declared non-null, so no check follows.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.placesApiContainer;
      // Platform LinearLayout type, so this lookup casts to android.widget.LinearLayout rather
      // than to the imported widget class.
      android.widget.LinearLayout placesApiContainer = ViewBindings.findChildViewById(rootView, id);
      if (placesApiContainer == null) {
        break missingId;
      }

      id = R.id.privacyCheckMessage;
      TextView privacyCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckMessage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secure_image;
      ImageView secureImage = ViewBindings.findChildViewById(rootView, id);
      if (secureImage == null) {
        break missingId;
      }

      id = R.id.secure_message;
      TextView secureMessage = ViewBindings.findChildViewById(rootView, id);
      if (secureMessage == null) {
        break missingId;
      }

      id = R.id.security_message;
      TextView securityMessage = ViewBindings.findChildViewById(rootView, id);
      if (securityMessage == null) {
        break missingId;
      }

      id = R.id.setup_page;
      LinearLayout setupPage = ViewBindings.findChildViewById(rootView, id);
      if (setupPage == null) {
        break missingId;
      }

      id = R.id.setup_title;
      TextView setupTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupTitle == null) {
        break missingId;
      }

      id = R.id.ssn1FullLayout;
      LinearLayout ssn1FullLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssn1FullLayout == null) {
        break missingId;
      }

      id = R.id.ssn1Layout;
      LinearLayout ssn1Layout = ViewBindings.findChildViewById(rootView, id);
      if (ssn1Layout == null) {
        break missingId;
      }

      id = R.id.ssn2FullLayout;
      LinearLayout ssn2FullLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssn2FullLayout == null) {
        break missingId;
      }

      id = R.id.ssn2_layout;
      TextInputLayout ssn2Layout = ViewBindings.findChildViewById(rootView, id);
      if (ssn2Layout == null) {
        break missingId;
      }

      id = R.id.ssn2LayoutParent;
      LinearLayout ssn2LayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (ssn2LayoutParent == null) {
        break missingId;
      }

      id = R.id.ssnFullLayout;
      LinearLayout ssnFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssnFullLayout == null) {
        break missingId;
      }

      id = R.id.ssnHalfLayout;
      LinearLayout ssnHalfLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssnHalfLayout == null) {
        break missingId;
      }

      id = R.id.ssn_info;
      LinearLayout ssnInfo = ViewBindings.findChildViewById(rootView, id);
      if (ssnInfo == null) {
        break missingId;
      }

      id = R.id.ssn_layout;
      TextInputLayout ssnLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssnLayout == null) {
        break missingId;
      }

      id = R.id.stateTIL;
      TextInputLayout stateTIL = ViewBindings.findChildViewById(rootView, id);
      if (stateTIL == null) {
        break missingId;
      }

      id = R.id.tab_container;
      android.widget.LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Handled like imgLoadPage: found as a View, then wrapped by its own binding so the
      // toolbar's inner views are reachable through binding_toolbar.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with the other include, an exception from this nested bind leaves the method directly.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.txtFirstName;
      TextView txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.why_this;
      TextView whyThis = ViewBindings.findChildViewById(rootView, id);
      if (whyThis == null) {
        break missingId;
      }

      id = R.id.why_we_need_info;
      TextView whyWeNeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (whyWeNeedInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments follow the
      // constructor's parameter order exactly, with the two nested bindings passed in place of the
      // raw include views.
      return new CreditMonitoringSetupFragmentBinding((RelativeLayout) rootView, addressInfo,
          basicInfo, buttonLayout, cancelButton, ccp, checkBox, checkContainer, confirmEtSSN,
          confirmEtSSNTIL, confirmSsn2Layout, confirmSsnLayout, continueBtn, creditScrollIndicator,
          errorMessage, etCity, etCityTIL, etConfirmSsnFull, etConfirmSsnTILFull, etCountry,
          etCountryTIL, etDob, etDobTIL, etEmail, etEmailTIL, etFirstname, etFirstnameTIL,
          etLastname, etLastnameTIL, etPhoneNumber, etPhoneNumberTIL, etSSN, etSSNTIL, etSSNXX1,
          etSSNXX2, etSSNXXX1, etSSNXXX2, etSsnFull, etSsnTILFull, etState, etStreetAddress,
          etStreetAddressTIL, etUnit, etUnitTIL, etZipcode, etZipcodeTIL, binding_imgLoadPage,
          llCcp, llNumberPicker, loadingBg, lockImage, parentView, placesApiContainer,
          privacyCheckMessage, scrollView, secureImage, secureMessage, securityMessage, setupPage,
          setupTitle, ssn1FullLayout, ssn1Layout, ssn2FullLayout, ssn2Layout, ssn2LayoutParent,
          ssnFullLayout, ssnHalfLayout, ssnInfo, ssnLayout, stateTIL, tabContainer, tabLayout,
          binding_toolbar, txtFirstName, whyThis, whyWeNeedInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the form package:id/entry, so if the first lookup failed, the message ends with
    // id/address_info.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view would otherwise leave a null in a non-null field. A caller that binds a tree
    // lacking any of these ids gets this exception and never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
