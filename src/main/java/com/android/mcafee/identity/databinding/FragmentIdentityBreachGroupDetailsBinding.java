/*
 * Turns the breach group details layout into an object with one typed field per required child
 * view. Both inflate overloads build the tree from R.layout.fragment_identity_breach_group_details
 * and pass its root to bind. bind looks up twenty children in a fixed order and calls the private
 * constructor only when every lookup succeeds. The toolbar is looked up as a plain view and
 * wrapped in a nested PpsToolbarBinding. Fields are final and set once, so a binding never
 * switches to another tree.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;

public final class FragmentIdentityBreachGroupDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the layout root to the imported RelativeLayout
   * type before it is stored here.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btnBreachAddressed;

  @NonNull
  public final ImageView imgAssetType;

  @NonNull
  public final ImageView imgBreachIcon;

  @NonNull
  public final ImageView imgSiteDescExpand;

  @NonNull
  public final LinearLayout llAssertsSaferStepsContainer;

  @NonNull
  public final LinearLayout llAvoidBreachesStepsContainer;

  @NonNull
  public final LinearLayout llBreachContainer;

  @NonNull
  public final LinearLayout llBreachDetailsContainer;

  /**
   * A nested binding built from the view with R.id.toolbar, not that view itself, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvAssetValue;

  @NonNull
  public final TextView tvBreachSiteDescription;

  @NonNull
  public final TextView tvBreachSiteDetails;

  @NonNull
  public final TextView tvBreachSiteName;

  @NonNull
  public final TextView tvHowBreachSpot;

  /**
   * Typed as LinearLayout, so the view carrying R.id.tvHowBreachSpotEmailHandle must be assignable
   * to that type or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvHowBreachSpotEmailHandle;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtBreachReportDate;

  @NonNull
  public final TextView txtBreachTitle;

  @NonNull
  public final TextView txtHeader;

  /**
   * Reachable only from bind, which passes it views already checked for null; it stores references
   * and checks nothing itself.
   */
  private FragmentIdentityBreachGroupDetailsBinding(@NonNull RelativeLayout root,
      @NonNull TextView btnBreachAddressed, @NonNull ImageView imgAssetType,
      @NonNull ImageView imgBreachIcon, @NonNull ImageView imgSiteDescExpand,
      @NonNull LinearLayout llAssertsSaferStepsContainer,
      @NonNull LinearLayout llAvoidBreachesStepsContainer, @NonNull LinearLayout llBreachContainer,
      @NonNull LinearLayout llBreachDetailsContainer, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvAssetName, @NonNull TextView tvAssetValue,
      @NonNull TextView tvBreachSiteDescription, @NonNull TextView tvBreachSiteDetails,
      @NonNull TextView tvBreachSiteName, @NonNull TextView tvHowBreachSpot,
      @NonNull LinearLayout tvHowBreachSpotEmailHandle, @NonNull TextView txtAbout,
      @NonNull TextView txtBreachReportDate, @NonNull TextView txtBreachTitle,
      @NonNull TextView txtHeader) {
    this.root = root;
    this.btnBreachAddressed = btnBreachAddressed;
    this.imgAssetType = imgAssetType;
    this.imgBreachIcon = imgBreachIcon;
    this.imgSiteDescExpand = imgSiteDescExpand;
    this.llAssertsSaferStepsContainer = llAssertsSaferStepsContainer;
    this.llAvoidBreachesStepsContainer = llAvoidBreachesStepsContainer;
    this.llBreachContainer = llBreachContainer;
    this.llBreachDetailsContainer = llBreachDetailsContainer;
    this.toolbar = toolbar;
    this.tvAssetName = tvAssetName;
    this.tvAssetValue = tvAssetValue;
    this.tvBreachSiteDescription = tvBreachSiteDescription;
    this.tvBreachSiteDetails = tvBreachSiteDetails;
    this.tvBreachSiteName = tvBreachSiteName;
    this.tvHowBreachSpot = tvHowBreachSpot;
    this.tvHowBreachSpotEmailHandle = tvHowBreachSpotEmailHandle;
    this.txtAbout = txtAbout;
    this.txtBreachReportDate = txtBreachReportDate;
    this.txtBreachTitle = txtBreachTitle;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root element's
   * layout_ attributes are dropped until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentIdentityBreachGroupDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityBreachGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than the parent;
    // the parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_identity_breach_group_details, parent, false);
    // An attachToParent of true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the root has already been added to the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityBreachGroupDetailsBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out to the exception below, and later missing views go unreported
    // once one fails. Reaching the return means all twenty lookups succeeded.
    missingId: {
      id = R.id.btnBreachAddressed;
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself. The
      // result type is inferred from this declaration, so a view of another type under this ID
      // throws a ClassCastException here.
      TextView btnBreachAddressed = ViewBindings.findChildViewById(rootView, id);
      if (btnBreachAddressed == null) {
        break missingId;
      }

      id = R.id.img_asset_type;
      ImageView imgAssetType = ViewBindings.findChildViewById(rootView, id);
      if (imgAssetType == null) {
        break missingId;
      }

      id = R.id.imgBreachIcon;
      ImageView imgBreachIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBreachIcon == null) {
        break missingId;
      }

      id = R.id.imgSiteDescExpand;
      ImageView imgSiteDescExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgSiteDescExpand == null) {
        break missingId;
      }

      id = R.id.llAssertsSaferStepsContainer;
      LinearLayout llAssertsSaferStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAssertsSaferStepsContainer == null) {
        break missingId;
      }

      id = R.id.llAvoidBreachesStepsContainer;
      LinearLayout llAvoidBreachesStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvoidBreachesStepsContainer == null) {
        break missingId;
      }

      id = R.id.llBreachContainer;
      LinearLayout llBreachContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBreachContainer == null) {
        break missingId;
      }

      id = R.id.llBreachDetailsContainer;
      LinearLayout llBreachDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBreachDetailsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is checked; the view is not stored but handed to PpsToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvAssetValue;
      TextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetValue == null) {
        break missingId;
      }

      id = R.id.tvBreachSiteDescription;
      TextView tvBreachSiteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBreachSiteDescription == null) {
        break missingId;
      }

      id = R.id.tvBreachSiteDetails;
      TextView tvBreachSiteDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBreachSiteDetails == null) {
        break missingId;
      }

      id = R.id.tvBreachSiteName;
      TextView tvBreachSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreachSiteName == null) {
        break missingId;
      }

      id = R.id.tvHowBreachSpot;
      TextView tvHowBreachSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvHowBreachSpot == null) {
        break missingId;
      }

      id = R.id.tvHowBreachSpotEmailHandle;
      LinearLayout tvHowBreachSpotEmailHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowBreachSpotEmailHandle == null) {
        break missingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txtBreachReportDate;
      TextView txtBreachReportDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBreachReportDate == null) {
        break missingId;
      }

      id = R.id.txtBreachTitle;
      TextView txtBreachTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBreachTitle == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, so a swap would still compile but bind views to the wrong fields.
      return new FragmentIdentityBreachGroupDetailsBinding((RelativeLayout) rootView,
          btnBreachAddressed, imgAssetType, imgBreachIcon, imgSiteDescExpand,
          llAssertsSaferStepsContainer, llAvoidBreachesStepsContainer, llBreachContainer,
          llBreachDetailsContainer, binding_toolbar, tvAssetName, tvAssetValue,
          tvBreachSiteDescription, tvBreachSiteDetails, tvBreachSiteName, tvHowBreachSpot,
          tvHowBreachSpotEmailHandle, txtAbout, txtBreachReportDate, txtBreachTitle, txtHeader);
    }
    // Example: btnBreachAddressed and imgAssetType are found but imgBreachIcon is not. Then id
    // holds R.id.imgBreachIcon here, and getResourceName gives a name of the form
    // package:id/imgBreachIcon, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
