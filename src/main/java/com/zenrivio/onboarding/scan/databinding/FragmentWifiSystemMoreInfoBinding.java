/*
 * Holds typed references to the views of a long information screen: a toolbar, title and
 * description texts, two buttons, an action container and nine expandable-looking rows, each made
 * of a container, an arrow image and a details text. The toolbar is held as its own nested binding
 * rather than as a plain view. Both inflate overloads end in bind, which resolves every id under
 * the root in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it could not find. The object only stores references, so any show or hide behaviour of
 * the rows belongs to whatever code reads these fields.
 */
package com.zenrivio.onboarding.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.onboarding.scan.R;

public final class FragmentWifiSystemMoreInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView aboutLearnMoreTitle;

  @NonNull
  public final MaterialButton btnAvScanLater;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * This and the other img…Arrow fields share name stems with the ll…Container and tv…Details
   * fields, nine stems in all. This class keeps them as separate references and does not link one
   * to another.
   */
  @NonNull
  public final ImageView imgBackupMyFilesArrow;

  /**
   * Required like every other field here. If the layout lacks this id, bind throws even though the
   * rest of the screen could be found.
   */
  @NonNull
  public final ImageView imgDwsVerifyEmailStatus;

  @NonNull
  public final ImageView imgHowLongScanPerformArrow;

  @NonNull
  public final ImageView imgHowScanDrainBatteryArrow;

  @NonNull
  public final ImageView imgHowScanWorkArrow;

  @NonNull
  public final ImageView imgHowToResolveThreatFoundArrow;

  @NonNull
  public final ImageView imgScanAutomaticallyArrow;

  @NonNull
  public final ImageView imgScanMyFilesArrow;

  @NonNull
  public final ImageView imgSetupScanArrow;

  @NonNull
  public final ImageView imgWhatAreThreatsArrow;

  @NonNull
  public final LinearLayout llBackupMyFilesContainer;

  @NonNull
  public final LinearLayout llHowLongScanPerformContainer;

  /**
   * Spelled exactly like its id R.id.llHowScanDrainBatterykContainer in bind. Callers refer to the
   * field by this spelling, so renaming the field or the id means changing both and every caller.
   */
  @NonNull
  public final LinearLayout llHowScanDrainBatterykContainer;

  @NonNull
  public final LinearLayout llHowScanWorkContainer;

  @NonNull
  public final LinearLayout llHowToResolveThreatFoundContainer;

  @NonNull
  public final LinearLayout llScanAutomaticallyContainer;

  @NonNull
  public final LinearLayout llScanMyFilesContainer;

  @NonNull
  public final LinearLayout llSetupScanContainer;

  @NonNull
  public final LinearLayout llWhatAreThreatsContainer;

  @NonNull
  public final LinearLayout scanActionsContainer;

  @NonNull
  public final TextView scanLearMoreDesc;

  @NonNull
  public final TextView scanLearMoreTitle;

  /**
   * The only field that is a nested binding and not a view. bind creates it from the view found
   * under R.id.toolbar, so toolbar children are reached through this object.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvBackupMyFilesDetails;

  @NonNull
  public final TextView tvHowLongScanPerformDetails;

  @NonNull
  public final TextView tvHowScanDrainBatteryDetails;

  @NonNull
  public final TextView tvHowScanWorkDetails;

  @NonNull
  public final TextView tvHowToResolveThreatFoundDetails;

  @NonNull
  public final TextView tvScanAutomaticallyDetails;

  @NonNull
  public final TextView tvScanMyFilesDetails;

  @NonNull
  public final TextView tvSetupScanDetails;

  @NonNull
  public final TextView tvWhatAreThreatsDetails;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   * The parameter order must match the argument order in bind, because several neighbours share a
   * type and a swap would still compile.
   */
  private FragmentWifiSystemMoreInfoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView aboutLearnMoreTitle, @NonNull MaterialButton btnAvScanLater,
      @NonNull MaterialButton btnContinue, @NonNull ImageView imgBackupMyFilesArrow,
      @NonNull ImageView imgDwsVerifyEmailStatus, @NonNull ImageView imgHowLongScanPerformArrow,
      @NonNull ImageView imgHowScanDrainBatteryArrow, @NonNull ImageView imgHowScanWorkArrow,
      @NonNull ImageView imgHowToResolveThreatFoundArrow,
      @NonNull ImageView imgScanAutomaticallyArrow, @NonNull ImageView imgScanMyFilesArrow,
      @NonNull ImageView imgSetupScanArrow, @NonNull ImageView imgWhatAreThreatsArrow,
      @NonNull LinearLayout llBackupMyFilesContainer,
      @NonNull LinearLayout llHowLongScanPerformContainer,
      @NonNull LinearLayout llHowScanDrainBatterykContainer,
      @NonNull LinearLayout llHowScanWorkContainer,
      @NonNull LinearLayout llHowToResolveThreatFoundContainer,
      @NonNull LinearLayout llScanAutomaticallyContainer,
      @NonNull LinearLayout llScanMyFilesContainer, @NonNull LinearLayout llSetupScanContainer,
      @NonNull LinearLayout llWhatAreThreatsContainer, @NonNull LinearLayout scanActionsContainer,
      @NonNull TextView scanLearMoreDesc, @NonNull TextView scanLearMoreTitle,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvBackupMyFilesDetails,
      @NonNull TextView tvHowLongScanPerformDetails,
      @NonNull TextView tvHowScanDrainBatteryDetails, @NonNull TextView tvHowScanWorkDetails,
      @NonNull TextView tvHowToResolveThreatFoundDetails,
      @NonNull TextView tvScanAutomaticallyDetails, @NonNull TextView tvScanMyFilesDetails,
      @NonNull TextView tvSetupScanDetails, @NonNull TextView tvWhatAreThreatsDetails) {
    this.rootLayout = rootLayout;
    this.aboutLearnMoreTitle = aboutLearnMoreTitle;
    this.btnAvScanLater = btnAvScanLater;
    this.btnContinue = btnContinue;
    this.imgBackupMyFilesArrow = imgBackupMyFilesArrow;
    this.imgDwsVerifyEmailStatus = imgDwsVerifyEmailStatus;
    this.imgHowLongScanPerformArrow = imgHowLongScanPerformArrow;
    this.imgHowScanDrainBatteryArrow = imgHowScanDrainBatteryArrow;
    this.imgHowScanWorkArrow = imgHowScanWorkArrow;
    this.imgHowToResolveThreatFoundArrow = imgHowToResolveThreatFoundArrow;
    this.imgScanAutomaticallyArrow = imgScanAutomaticallyArrow;
    this.imgScanMyFilesArrow = imgScanMyFilesArrow;
    this.imgSetupScanArrow = imgSetupScanArrow;
    this.imgWhatAreThreatsArrow = imgWhatAreThreatsArrow;
    this.llBackupMyFilesContainer = llBackupMyFilesContainer;
    this.llHowLongScanPerformContainer = llHowLongScanPerformContainer;
    this.llHowScanDrainBatterykContainer = llHowScanDrainBatterykContainer;
    this.llHowScanWorkContainer = llHowScanWorkContainer;
    this.llHowToResolveThreatFoundContainer = llHowToResolveThreatFoundContainer;
    this.llScanAutomaticallyContainer = llScanAutomaticallyContainer;
    this.llScanMyFilesContainer = llScanMyFilesContainer;
    this.llSetupScanContainer = llSetupScanContainer;
    this.llWhatAreThreatsContainer = llWhatAreThreatsContainer;
    this.scanActionsContainer = scanActionsContainer;
    this.scanLearMoreDesc = scanLearMoreDesc;
    this.scanLearMoreTitle = scanLearMoreTitle;
    this.toolbar = toolbar;
    this.tvBackupMyFilesDetails = tvBackupMyFilesDetails;
    this.tvHowLongScanPerformDetails = tvHowLongScanPerformDetails;
    this.tvHowScanDrainBatteryDetails = tvHowScanDrainBatteryDetails;
    this.tvHowScanWorkDetails = tvHowScanWorkDetails;
    this.tvHowToResolveThreatFoundDetails = tvHowToResolveThreatFoundDetails;
    this.tvScanAutomaticallyDetails = tvScanAutomaticallyDetails;
    this.tvScanMyFilesDetails = tvScanMyFilesDetails;
    this.tvSetupScanDetails = tvSetupScanDetails;
    this.tvWhatAreThreatsDetails = tvWhatAreThreatsDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWifiSystemMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached. The caller adds it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiSystemMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attaching, so the parent only supplies layout params and the
    // returned value is the inflated root, not the parent, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_wifi_system_more_info, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiSystemMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. Only a complete pass
    // reaches the return, so a partly populated binding is never built.
    missingId: {
      // The id is assigned before each lookup so that, after a break, it still names the view that
      // was missing. With several ids absent, only the first in this order is reported.
      id = R.id.aboutLearnMoreTitle;
      TextView aboutLearnMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutLearnMoreTitle == null) {
        break missingId;
      }

      id = R.id.btnAvScanLater;
      MaterialButton btnAvScanLater = ViewBindings.findChildViewById(rootView, id);
      if (btnAvScanLater == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The nine arrow images are checked one after another. Adding a new one means adding its own
      // id and null check here, or it stays unbound.
      id = R.id.imgBackupMyFilesArrow;
      ImageView imgBackupMyFilesArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackupMyFilesArrow == null) {
        break missingId;
      }

      // Looked up the same way as the arrows. A layout variant without this image makes the whole
      // bind fail.
      id = R.id.imgDwsVerifyEmailStatus;
      ImageView imgDwsVerifyEmailStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDwsVerifyEmailStatus == null) {
        break missingId;
      }

      id = R.id.imgHowLongScanPerformArrow;
      ImageView imgHowLongScanPerformArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgHowLongScanPerformArrow == null) {
        break missingId;
      }

      id = R.id.imgHowScanDrainBatteryArrow;
      ImageView imgHowScanDrainBatteryArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgHowScanDrainBatteryArrow == null) {
        break missingId;
      }

      id = R.id.imgHowScanWorkArrow;
      ImageView imgHowScanWorkArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgHowScanWorkArrow == null) {
        break missingId;
      }

      id = R.id.imgHowToResolveThreatFoundArrow;
      ImageView imgHowToResolveThreatFoundArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgHowToResolveThreatFoundArrow == null) {
        break missingId;
      }

      id = R.id.imgScanAutomaticallyArrow;
      ImageView imgScanAutomaticallyArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgScanAutomaticallyArrow == null) {
        break missingId;
      }

      id = R.id.imgScanMyFilesArrow;
      ImageView imgScanMyFilesArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgScanMyFilesArrow == null) {
        break missingId;
      }

      id = R.id.imgSetupScanArrow;
      ImageView imgSetupScanArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSetupScanArrow == null) {
        break missingId;
      }

      id = R.id.imgWhatAreThreatsArrow;
      ImageView imgWhatAreThreatsArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatAreThreatsArrow == null) {
        break missingId;
      }

      // The nine containers follow the arrows. findChildViewById searches descendants of rootView,
      // so these rows may sit at any depth under the root.
      id = R.id.llBackupMyFilesContainer;
      LinearLayout llBackupMyFilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBackupMyFilesContainer == null) {
        break missingId;
      }

      id = R.id.llHowLongScanPerformContainer;
      LinearLayout llHowLongScanPerformContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHowLongScanPerformContainer == null) {
        break missingId;
      }

      id = R.id.llHowScanDrainBatterykContainer;
      LinearLayout llHowScanDrainBatterykContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHowScanDrainBatterykContainer == null) {
        break missingId;
      }

      id = R.id.llHowScanWorkContainer;
      LinearLayout llHowScanWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHowScanWorkContainer == null) {
        break missingId;
      }

      id = R.id.llHowToResolveThreatFoundContainer;
      LinearLayout llHowToResolveThreatFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHowToResolveThreatFoundContainer == null) {
        break missingId;
      }

      id = R.id.llScanAutomaticallyContainer;
      LinearLayout llScanAutomaticallyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScanAutomaticallyContainer == null) {
        break missingId;
      }

      id = R.id.llScanMyFilesContainer;
      LinearLayout llScanMyFilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScanMyFilesContainer == null) {
        break missingId;
      }

      id = R.id.llSetupScanContainer;
      LinearLayout llSetupScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSetupScanContainer == null) {
        break missingId;
      }

      id = R.id.llWhatAreThreatsContainer;
      LinearLayout llWhatAreThreatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWhatAreThreatsContainer == null) {
        break missingId;
      }

      // The action container is required as well, although its buttons are also bound individually
      // above.
      id = R.id.scanActionsContainer;
      LinearLayout scanActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanActionsContainer == null) {
        break missingId;
      }

      id = R.id.scanLearMoreDesc;
      TextView scanLearMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (scanLearMoreDesc == null) {
        break missingId;
      }

      id = R.id.scanLearMoreTitle;
      TextView scanLearMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanLearMoreTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, since only the nested binding needs its concrete type.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view is confirmed present, and before the
      // remaining detail texts are checked.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The nine detail texts are checked last, so a missing detail is reported only when every
      // earlier id was found.
      id = R.id.tvBackupMyFilesDetails;
      TextView tvBackupMyFilesDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupMyFilesDetails == null) {
        break missingId;
      }

      id = R.id.tvHowLongScanPerformDetails;
      TextView tvHowLongScanPerformDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHowLongScanPerformDetails == null) {
        break missingId;
      }

      id = R.id.tvHowScanDrainBatteryDetails;
      TextView tvHowScanDrainBatteryDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHowScanDrainBatteryDetails == null) {
        break missingId;
      }

      id = R.id.tvHowScanWorkDetails;
      TextView tvHowScanWorkDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHowScanWorkDetails == null) {
        break missingId;
      }

      id = R.id.tvHowToResolveThreatFoundDetails;
      TextView tvHowToResolveThreatFoundDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToResolveThreatFoundDetails == null) {
        break missingId;
      }

      id = R.id.tvScanAutomaticallyDetails;
      TextView tvScanAutomaticallyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAutomaticallyDetails == null) {
        break missingId;
      }

      id = R.id.tvScanMyFilesDetails;
      TextView tvScanMyFilesDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMyFilesDetails == null) {
        break missingId;
      }

      id = R.id.tvSetupScanDetails;
      TextView tvSetupScanDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupScanDetails == null) {
        break missingId;
      }

      // The final lookup. Passing its null check means every required id resolved, so the
      // constructor below gets only non-null arguments.
      id = R.id.tvWhatAreThreatsDetails;
      TextView tvWhatAreThreatsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatAreThreatsDetails == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only a root of this RelativeLayout type.
      // The arguments follow the constructor's parameter order, with the nested toolbar binding in
      // place of the raw toolbar view.
      return new FragmentWifiSystemMoreInfoBinding((RelativeLayout) rootView, aboutLearnMoreTitle,
          btnAvScanLater, btnContinue, imgBackupMyFilesArrow, imgDwsVerifyEmailStatus,
          imgHowLongScanPerformArrow, imgHowScanDrainBatteryArrow, imgHowScanWorkArrow,
          imgHowToResolveThreatFoundArrow, imgScanAutomaticallyArrow, imgScanMyFilesArrow,
          imgSetupScanArrow, imgWhatAreThreatsArrow, llBackupMyFilesContainer,
          llHowLongScanPerformContainer, llHowScanDrainBatterykContainer, llHowScanWorkContainer,
          llHowToResolveThreatFoundContainer, llScanAutomaticallyContainer, llScanMyFilesContainer,
          llSetupScanContainer, llWhatAreThreatsContainer, scanActionsContainer, scanLearMoreDesc,
          scanLearMoreTitle, binding_toolbar, tvBackupMyFilesDetails, tvHowLongScanPerformDetails,
          tvHowScanDrainBatteryDetails, tvHowScanWorkDetails, tvHowToResolveThreatFoundDetails,
          tvScanAutomaticallyDetails, tvScanMyFilesDetails, tvSetupScanDetails,
          tvWhatAreThreatsDetails);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
