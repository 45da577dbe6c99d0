/*
 * Holds typed references to the views of the fragment_no_threat_detail layout, whose root is a
 * RelativeLayout, so callers reach its texts, icons, button and containers without repeated id
 * lookups. Either inflate overload inflates that layout and hands the root to bind. bind looks up
 * all thirteen child views by id and only then calls the private constructor. A missing view stops
 * binding with a NullPointerException that names its id. The instance keeps no other state and
 * every field is final, so one binding stays tied to exactly one inflated view tree.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class FragmentNoThreatDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot with the narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final ImageView noThreatIcon;

  @NonNull
  public final TextView scanNoThreatTitleTxt;

  @NonNull
  public final TextView secureTxt;

  @NonNull
  public final ImageView vsmGreenIcon;

  @NonNull
  public final RelativeLayout vsmNoThreatLayout;

  @NonNull
  public final ImageView wifiGreenIcon;

  @NonNull
  public final TextView wifiNameDetails;

  @NonNull
  public final RelativeLayout wifiNoThreatDesc;

  @NonNull
  public final TextView wifiSSIDTxt;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null. It only stores the references and does no lookups of its own.
   */
  private FragmentNoThreatDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextView appDesc, @NonNull TextView appTitle,
      @NonNull MaterialButton btnGotIt, @NonNull ImageView noThreatIcon,
      @NonNull TextView scanNoThreatTitleTxt, @NonNull TextView secureTxt,
      @NonNull ImageView vsmGreenIcon, @NonNull RelativeLayout vsmNoThreatLayout,
      @NonNull ImageView wifiGreenIcon, @NonNull TextView wifiNameDetails,
      @NonNull RelativeLayout wifiNoThreatDesc, @NonNull TextView wifiSSIDTxt) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.appDesc = appDesc;
    this.appTitle = appTitle;
    this.btnGotIt = btnGotIt;
    this.noThreatIcon = noThreatIcon;
    this.scanNoThreatTitleTxt = scanNoThreatTitleTxt;
    this.secureTxt = secureTxt;
    this.vsmGreenIcon = vsmGreenIcon;
    this.vsmNoThreatLayout = vsmNoThreatLayout;
    this.wifiGreenIcon = wifiGreenIcon;
    this.wifiNameDetails = wifiNameDetails;
    this.wifiNoThreatDesc = wifiNoThreatDesc;
    this.wifiSSIDTxt = wifiSSIDTxt;
  }

  /**
   * Overrides the ViewBinding method with a RelativeLayout return type, so callers can use
   * layout-specific calls on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachment off, so the inflater builds no layout parameters for the
   * root; the caller must supply them when it adds the view to a container.
   */
  @NonNull
  public static FragmentNoThreatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoThreatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand when asked. Inflating
    // with true would return the parent rather than the layout root that bind needs. A non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_no_threat_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoThreatDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // No binding is returned unless all thirteen lookups succeed. Each step stores its id before
    // the lookup so that, after a break, id names the view that failed.
    missingId: {
      id = R.id.actions_container;
      // findChildViewById returns null instead of throwing when no view below rootView has the id,
      // and that null drives the break.
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.appDesc;
      TextView appDesc = ViewBindings.findChildViewById(rootView, id);
      if (appDesc == null) {
        break missingId;
      }

      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.noThreatIcon;
      ImageView noThreatIcon = ViewBindings.findChildViewById(rootView, id);
      if (noThreatIcon == null) {
        break missingId;
      }

      id = R.id.scanNoThreatTitleTxt;
      TextView scanNoThreatTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (scanNoThreatTitleTxt == null) {
        break missingId;
      }

      id = R.id.secureTxt;
      TextView secureTxt = ViewBindings.findChildViewById(rootView, id);
      if (secureTxt == null) {
        break missingId;
      }

      id = R.id.vsm_green_icon;
      ImageView vsmGreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (vsmGreenIcon == null) {
        break missingId;
      }

      id = R.id.vsmNoThreatLayout;
      RelativeLayout vsmNoThreatLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsmNoThreatLayout == null) {
        break missingId;
      }

      id = R.id.wifi_green_icon;
      ImageView wifiGreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiGreenIcon == null) {
        break missingId;
      }

      id = R.id.wifiNameDetails;
      TextView wifiNameDetails = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameDetails == null) {
        break missingId;
      }

      id = R.id.wifiNoThreatDesc;
      RelativeLayout wifiNoThreatDesc = ViewBindings.findChildViewById(rootView, id);
      if (wifiNoThreatDesc == null) {
        break missingId;
      }

      id = R.id.wifiSSIDTxt;
      TextView wifiSSIDTxt = ViewBindings.findChildViewById(rootView, id);
      if (wifiSSIDTxt == null) {
        break missingId;
      }

      // The cast runs only after every child has been found. A root that is not a RelativeLayout
      // therefore fails here with a ClassCastException rather than with the missing-view message.
      return new FragmentNoThreatDetailBinding((RelativeLayout) rootView, actionsContainer, appDesc,
          appTitle, btnGotIt, noThreatIcon, scanNoThreatTitleTxt, secureTxt, vsmGreenIcon,
          vsmNoThreatLayout, wifiGreenIcon, wifiNameDetails, wifiNoThreatDesc, wifiSSIDTxt);
    }
    // getResourceName turns the int id into its full package:type/entry form. For example, if
    // appTitle is absent, id still holds R.id.appTitle and the message ends in the package name
    // followed by :id/appTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise made by bind and by both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
