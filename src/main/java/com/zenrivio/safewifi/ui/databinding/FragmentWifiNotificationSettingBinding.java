/*
 * Binds the Wi-Fi notification settings layout to typed references: a Lottie on/off switch, three
 * checkboxes, each with its own title and text labels, two recommendation labels, three row
 * containers, a card, header texts and a nested toolbar binding. Both inflate methods end in bind,
 * and a caller may also pass an existing root to bind directly. bind looks up all twenty children
 * by id and builds the object only when every one is present. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.zenrivio.safewifi.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ConstraintLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.safewifi.ui.R;

/**
 * Instances come only from bind, because the constructor is private, so a caller never holds a
 * half-filled binding.
 */
public final class FragmentWifiNotificationSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a LottieAnimationView rather than a platform switch, so this binding keeps no on/off
   * state; callers drive the animation and read its state themselves.
   */
  @NonNull
  public final LottieAnimationView autoOnOffSwitch;

  @NonNull
  public final CheckBox checkSafeNetwork;

  @NonNull
  public final CheckBox checkUnderAttack;

  @NonNull
  public final CheckBox checkUnsafeNetwork;

  @NonNull
  public final TextView recommendedUnderAttack;

  @NonNull
  public final TextView recommendedUnsafeNetwork;

  @NonNull
  public final TextView textSafeNetwork;

  @NonNull
  public final TextView textUnderAttack;

  @NonNull
  public final TextView textUnsafeNetwork;

  @NonNull
  public final TextView titleSafeNetwork;

  @NonNull
  public final TextView titleUnderAttack;

  @NonNull
  public final TextView titleUnsafeNetwork;

  /**
   * This is a nested binding, not a view. The toolbar's own children are reached through its
   * fields, and its root through its getRoot.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final CardView wifiSettingCardview;

  @NonNull
  public final TextView wifiSettingDescriptionText;

  @NonNull
  public final TextView wifiSettingHeaderCheckboxes;

  @NonNull
  public final RelativeLayout wifiSettingSafeNetwork;

  @NonNull
  public final TextView wifiSettingTitleText;

  @NonNull
  public final RelativeLayout wifiSettingUnderAttackNetwork;

  @NonNull
  public final RelativeLayout wifiSettingUnsafeNetwork;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * calls this only after every lookup has succeeded.
   */
  private FragmentWifiNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView autoOnOffSwitch, @NonNull CheckBox checkSafeNetwork,
      @NonNull CheckBox checkUnderAttack, @NonNull CheckBox checkUnsafeNetwork,
      @NonNull TextView recommendedUnderAttack, @NonNull TextView recommendedUnsafeNetwork,
      @NonNull TextView textSafeNetwork, @NonNull TextView textUnderAttack,
      @NonNull TextView textUnsafeNetwork, @NonNull TextView titleSafeNetwork,
      @NonNull TextView titleUnderAttack, @NonNull TextView titleUnsafeNetwork,
      @NonNull PpsToolbarBinding toolbar, @NonNull CardView wifiSettingCardview,
      @NonNull TextView wifiSettingDescriptionText, @NonNull TextView wifiSettingHeaderCheckboxes,
      @NonNull RelativeLayout wifiSettingSafeNetwork, @NonNull TextView wifiSettingTitleText,
      @NonNull RelativeLayout wifiSettingUnderAttackNetwork,
      @NonNull RelativeLayout wifiSettingUnsafeNetwork) {
    this.rootView = rootView;
    this.autoOnOffSwitch = autoOnOffSwitch;
    this.checkSafeNetwork = checkSafeNetwork;
    this.checkUnderAttack = checkUnderAttack;
    this.checkUnsafeNetwork = checkUnsafeNetwork;
    this.recommendedUnderAttack = recommendedUnderAttack;
    this.recommendedUnsafeNetwork = recommendedUnsafeNetwork;
    this.textSafeNetwork = textSafeNetwork;
    this.textUnderAttack = textUnderAttack;
    this.textUnsafeNetwork = textUnsafeNetwork;
    this.titleSafeNetwork = titleSafeNetwork;
    this.titleUnderAttack = titleUnderAttack;
    this.titleUnsafeNetwork = titleUnsafeNetwork;
    this.toolbar = toolbar;
    this.wifiSettingCardview = wifiSettingCardview;
    this.wifiSettingDescriptionText = wifiSettingDescriptionText;
    this.wifiSettingHeaderCheckboxes = wifiSettingHeaderCheckboxes;
    this.wifiSettingSafeNetwork = wifiSettingSafeNetwork;
    this.wifiSettingTitleText = wifiSettingTitleText;
    this.wifiSettingUnderAttackNetwork = wifiSettingUnderAttackNetwork;
    this.wifiSettingUnsafeNetwork = wifiSettingUnsafeNetwork;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_wifi_notification_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Can throw the NullPointerException from bind if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static FragmentWifiNotificationSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every successful path returns from inside this block, so only a break reaches the lookup and
    // throw after it.
    missingId: {
      // Each step sets id before its lookup, so the lookup order decides which id gets reported.
      // For example, if autoOnOffSwitch and check_safe_network are found but check_under_attack is
      // not, id still holds R.id.check_under_attack at the break.
      id = R.id.autoOnOffSwitch;
      LottieAnimationView autoOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoOnOffSwitch == null) {
        break missingId;
      }

      id = R.id.check_safe_network;
      CheckBox checkSafeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (checkSafeNetwork == null) {
        break missingId;
      }

      id = R.id.check_under_attack;
      CheckBox checkUnderAttack = ViewBindings.findChildViewById(rootView, id);
      if (checkUnderAttack == null) {
        break missingId;
      }

      id = R.id.check_unsafe_network;
      CheckBox checkUnsafeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (checkUnsafeNetwork == null) {
        break missingId;
      }

      id = R.id.recommended_under_attack;
      TextView recommendedUnderAttack = ViewBindings.findChildViewById(rootView, id);
      if (recommendedUnderAttack == null) {
        break missingId;
      }

      id = R.id.recommended_unsafe_network;
      TextView recommendedUnsafeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (recommendedUnsafeNetwork == null) {
        break missingId;
      }

      id = R.id.text_safe_network;
      TextView textSafeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textSafeNetwork == null) {
        break missingId;
      }

      id = R.id.text_under_attack;
      TextView textUnderAttack = ViewBindings.findChildViewById(rootView, id);
      if (textUnderAttack == null) {
        break missingId;
      }

      id = R.id.text_unsafe_network;
      TextView textUnsafeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textUnsafeNetwork == null) {
        break missingId;
      }

      id = R.id.title_safe_network;
      TextView titleSafeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (titleSafeNetwork == null) {
        break missingId;
      }

      id = R.id.title_under_attack;
      TextView titleUnderAttack = ViewBindings.findChildViewById(rootView, id);
      if (titleUnderAttack == null) {
        break missingId;
      }

      id = R.id.title_unsafe_network;
      TextView titleUnsafeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (titleUnsafeNetwork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the toolbar is an included layout; its typed children
      // come from the wrapping binding on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.wifi_setting_cardview;
      CardView wifiSettingCardview = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingCardview == null) {
        break missingId;
      }

      id = R.id.wifi_setting_description_text;
      TextView wifiSettingDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingDescriptionText == null) {
        break missingId;
      }

      id = R.id.wifi_setting_header_checkboxes;
      TextView wifiSettingHeaderCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingHeaderCheckboxes == null) {
        break missingId;
      }

      id = R.id.wifi_setting_safe_network;
      RelativeLayout wifiSettingSafeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingSafeNetwork == null) {
        break missingId;
      }

      id = R.id.wifi_setting_title_text;
      TextView wifiSettingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingTitleText == null) {
        break missingId;
      }

      id = R.id.wifi_setting_under_attack_network;
      RelativeLayout wifiSettingUnderAttackNetwork = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingUnderAttackNetwork == null) {
        break missingId;
      }

      id = R.id.wifi_setting_unsafe_network;
      RelativeLayout wifiSettingUnsafeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingUnsafeNetwork == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not this
      // ConstraintLayout type, even when all the children were found.
      return new FragmentWifiNotificationSettingBinding((ConstraintLayout) rootView,
          autoOnOffSwitch, checkSafeNetwork, checkUnderAttack, checkUnsafeNetwork,
          recommendedUnderAttack, recommendedUnsafeNetwork, textSafeNetwork, textUnderAttack,
          textUnsafeNetwork, titleSafeNetwork, titleUnderAttack, titleUnsafeNetwork,
          binding_toolbar, wifiSettingCardview, wifiSettingDescriptionText,
          wifiSettingHeaderCheckboxes, wifiSettingSafeNetwork, wifiSettingTitleText,
          wifiSettingUnderAttackNetwork, wifiSettingUnsafeNetwork);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/check_under_attack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the method's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
