/*
 * Connects one inflated coach-mark highlight layout to typed references for its 22 named child
 * views. The inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind looks up every id in a fixed order and either builds the binding or throws on the
 * first id it cannot find. The result holds no state besides the root and the final view fields
 * set once in the constructor, so each call creates a new, independent binding.
 */
package com.android.mcafee.ui.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.ui.framework.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, because the constructor is private, so each field is non-null
 * once construction succeeds.
 */
public final class FragmentCoachmarkHighlightThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as the imported RelativeLayout, so bind's cast needs the
   * layout's root element to be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView activationCard;

  /**
   * Unlike the sibling binding for the first highlight screen, activationLayout is a
   * RelativeLayout here, so the layout must declare that id with this class or the typed lookup in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout activationLayout;

  @NonNull
  public final TextView alreadyAccount;

  @NonNull
  public final RelativeLayout antivirus;

  @NonNull
  public final TextView antivirusDescText;

  @NonNull
  public final TextView antivirusText;

  @NonNull
  public final LinearLayout cardLayoutOne;

  @NonNull
  public final LinearLayout cardLayoutThree;

  @NonNull
  public final LinearLayout cardLayoutTwo;

  @NonNull
  public final TextView coachMarkDesc;

  @NonNull
  public final RelativeLayout coachMarkHighlight;

  @NonNull
  public final ImageView coachMarkImage;

  @NonNull
  public final TextView highlightDesc;

  @NonNull
  public final RelativeLayout identityMonitoring;

  @NonNull
  public final TextView identityMonitoringText;

  @NonNull
  public final RelativeLayout protectMoreDevices;

  @NonNull
  public final MaterialCardView protectMoreDevicesCard;

  @NonNull
  public final TextView protectMoreDevicesText;

  @NonNull
  public final TextView safeBrowsing;

  /**
   * The scroll container is located by id like any other child, so it must sit below the root
   * rather than be the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView secureVPNText;

  @NonNull
  public final ImageView unlockImgOne;

  /**
   * Only stores the references. All checks that the views exist happen in bind before this runs.
   */
  private FragmentCoachmarkHighlightThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView activationCard, @NonNull RelativeLayout activationLayout,
      @NonNull TextView alreadyAccount, @NonNull RelativeLayout antivirus,
      @NonNull TextView antivirusDescText, @NonNull TextView antivirusText,
      @NonNull LinearLayout cardLayoutOne, @NonNull LinearLayout cardLayoutThree,
      @NonNull LinearLayout cardLayoutTwo, @NonNull TextView coachMarkDesc,
      @NonNull RelativeLayout coachMarkHighlight, @NonNull ImageView coachMarkImage,
      @NonNull TextView highlightDesc, @NonNull RelativeLayout identityMonitoring,
      @NonNull TextView identityMonitoringText, @NonNull RelativeLayout protectMoreDevices,
      @NonNull MaterialCardView protectMoreDevicesCard, @NonNull TextView protectMoreDevicesText,
      @NonNull TextView safeBrowsing, @NonNull NestedScrollView scrollView,
      @NonNull TextView secureVPNText, @NonNull ImageView unlockImgOne) {
    this.rootView = rootView;
    this.activationCard = activationCard;
    this.activationLayout = activationLayout;
    this.alreadyAccount = alreadyAccount;
    this.antivirus = antivirus;
    this.antivirusDescText = antivirusDescText;
    this.antivirusText = antivirusText;
    this.cardLayoutOne = cardLayoutOne;
    this.cardLayoutThree = cardLayoutThree;
    this.cardLayoutTwo = cardLayoutTwo;
    this.coachMarkDesc = coachMarkDesc;
    this.coachMarkHighlight = coachMarkHighlight;
    this.coachMarkImage = coachMarkImage;
    this.highlightDesc = highlightDesc;
    this.identityMonitoring = identityMonitoring;
    this.identityMonitoringText = identityMonitoringText;
    this.protectMoreDevices = protectMoreDevices;
    this.protectMoreDevicesCard = protectMoreDevicesCard;
    this.protectMoreDevicesText = protectMoreDevicesText;
    this.safeBrowsing = safeBrowsing;
    this.scrollView = scrollView;
    this.secureVPNText = secureVPNText;
    this.unlockImgOne = unlockImgOne;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root then gets no layout params from a container, and the
   * caller must add it to the hierarchy.
   */
  @NonNull
  public static FragmentCoachmarkHighlightThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. parent.addView is called directly, so a
   * null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentCoachmarkHighlightThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent still lets the root's layout params
    // resolve against it, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_coachmark_highlight_three, parent, false);
    // Attaching after inflating gives the same result as letting the inflater attach. The return
    // value stays the inflated root and not the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Neither inflate path skips validation: both end in bind, so a layout missing any id fails
    // here.
    return bind(root);
  }

  /**
   * Takes an already inflated root, for example one inflated elsewhere. Lookups run in field
   * order, so if both cardLayoutTwo and scrollView are missing, the message names cardLayoutTwo
   * because it is checked first.
   */
  @NonNull
  public static FragmentCoachmarkHighlightThreeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.activationCard;
      // findChildViewById searches the root's descendants and casts generically to the declared
      // local type, so a view with the right id but another class fails at this assignment, not
      // with the null check.
      MaterialCardView activationCard = ViewBindings.findChildViewById(rootView, id);
      if (activationCard == null) {
        break missingId;
      }

      id = R.id.activationLayout;
      RelativeLayout activationLayout = ViewBindings.findChildViewById(rootView, id);
      if (activationLayout == null) {
        break missingId;
      }

      id = R.id.alreadyAccount;
      TextView alreadyAccount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAccount == null) {
        break missingId;
      }

      id = R.id.antivirus;
      RelativeLayout antivirus = ViewBindings.findChildViewById(rootView, id);
      if (antivirus == null) {
        break missingId;
      }

      id = R.id.antivirusDescText;
      TextView antivirusDescText = ViewBindings.findChildViewById(rootView, id);
      if (antivirusDescText == null) {
        break missingId;
      }

      id = R.id.antivirusText;
      TextView antivirusText = ViewBindings.findChildViewById(rootView, id);
      if (antivirusText == null) {
        break missingId;
      }

      id = R.id.cardLayoutOne;
      LinearLayout cardLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutOne == null) {
        break missingId;
      }

      id = R.id.cardLayoutThree;
      LinearLayout cardLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutThree == null) {
        break missingId;
      }

      id = R.id.cardLayoutTwo;
      LinearLayout cardLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutTwo == null) {
        break missingId;
      }

      id = R.id.coachMarkDesc;
      TextView coachMarkDesc = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkDesc == null) {
        break missingId;
      }

      id = R.id.coachMarkHighlight;
      RelativeLayout coachMarkHighlight = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkHighlight == null) {
        break missingId;
      }

      id = R.id.coachMarkImage;
      ImageView coachMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkImage == null) {
        break missingId;
      }

      id = R.id.highlightDesc;
      TextView highlightDesc = ViewBindings.findChildViewById(rootView, id);
      if (highlightDesc == null) {
        break missingId;
      }

      id = R.id.identityMonitoring;
      RelativeLayout identityMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (identityMonitoring == null) {
        break missingId;
      }

      id = R.id.identityMonitoringText;
      TextView identityMonitoringText = ViewBindings.findChildViewById(rootView, id);
      if (identityMonitoringText == null) {
        break missingId;
      }

      id = R.id.protectMoreDevices;
      RelativeLayout protectMoreDevices = ViewBindings.findChildViewById(rootView, id);
      if (protectMoreDevices == null) {
        break missingId;
      }

      id = R.id.protectMoreDevicesCard;
      MaterialCardView protectMoreDevicesCard = ViewBindings.findChildViewById(rootView, id);
      if (protectMoreDevicesCard == null) {
        break missingId;
      }

      id = R.id.protectMoreDevicesText;
      TextView protectMoreDevicesText = ViewBindings.findChildViewById(rootView, id);
      if (protectMoreDevicesText == null) {
        break missingId;
      }

      id = R.id.safeBrowsing;
      TextView safeBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (safeBrowsing == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secureVPNText;
      TextView secureVPNText = ViewBindings.findChildViewById(rootView, id);
      if (secureVPNText == null) {
        break missingId;
      }

      // This is the last of the 22 checks. Reaching the return below means every required view was
      // found.
      id = R.id.unlockImgOne;
      ImageView unlockImgOne = ViewBindings.findChildViewById(rootView, id);
      if (unlockImgOne == null) {
        break missingId;
      }

      // The cast is unchecked until run time: a root that is not the imported RelativeLayout
      // throws a ClassCastException even though every child was found.
      return new FragmentCoachmarkHighlightThreeBinding((RelativeLayout) rootView, activationCard,
          activationLayout, alreadyAccount, antivirus, antivirusDescText, antivirusText,
          cardLayoutOne, cardLayoutThree, cardLayoutTwo, coachMarkDesc, coachMarkHighlight,
          coachMarkImage, highlightDesc, identityMonitoring, identityMonitoringText,
          protectMoreDevices, protectMoreDevicesCard, protectMoreDevicesText, safeBrowsing,
          scrollView, secureVPNText, unlockImgOne);
    }
    // Reached only through a break, so id holds the first missing view. getResourceName turns it
    // into a readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, the same type a caller would get from touching a missing
    // view, rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
