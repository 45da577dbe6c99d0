/*
 * Holds typed references to the views of the breach overview layout, including a list, two nested
 * bindings and the root itself under a second name. Both inflate overloads create the view tree
 * and forward its root to bind. bind can also be used on a tree built elsewhere. bind resolves
 * each required child by id in a fixed order, wraps the toolbar and progress includes in their own
 * bindings, and passes the results to the private constructor. A binding is immutable after
 * construction and always refers to exactly one tree.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.CardView;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;

/**
 * Only bind can build an instance. It does so only after every required child was found, which is
 * why each field can be marked non-null.
 */
public final class IdentityBreachFragmentBinding implements ViewBinding {
  /**
   * Same object as mainContent; getRoot exposes it under the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton alreadyFixButton;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final RelativeLayout breachDetailsContainer;

  @NonNull
  public final TextView breachDetailsDesc;

  @NonNull
  public final RelativeLayout breachDetailsProgress;

  @NonNull
  public final TextView breachDetailsTitle;

  @NonNull
  public final MaterialButton btnTakeControl;

  @NonNull
  public final MaterialButton btnTellMe;

  @NonNull
  public final RelativeLayout buttonPanel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgEmailSiteDescExpand;

  /**
   * Stores the binding created by AnimationLayoutBinding.bind for the view with id imgProgress,
   * not the view itself.
   */
  @NonNull
  public final AnimationLayoutBinding imgProgress;

  @NonNull
  public final CardView infoStolenCard;

  @NonNull
  public final RecyclerView infoStolenList;

  @NonNull
  public final TextView learnMoreInfo;

  @NonNull
  public final LinearLayout llEmailBreachContainer;

  @NonNull
  public final LinearLayout llEmailBreachDetailsContainer;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView passwordTips;

  @NonNull
  public final RelativeLayout riskDetailsList1;

  /**
   * Stores the nested toolbar binding rather than the toolbar view.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvEmailBreachSite;

  @NonNull
  public final TextView tvEmailBreachSiteDescription;

  @NonNull
  public final TextView tvEmailBreachSiteName;

  /**
   * A plain field copy with no checks. bind has already verified every argument before calling it.
   */
  private IdentityBreachFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton alreadyFixButton, @NonNull ImageView appIcon,
      @NonNull RelativeLayout breachDetailsContainer, @NonNull TextView breachDetailsDesc,
      @NonNull RelativeLayout breachDetailsProgress, @NonNull TextView breachDetailsTitle,
      @NonNull MaterialButton btnTakeControl, @NonNull MaterialButton btnTellMe,
      @NonNull RelativeLayout buttonPanel, @NonNull View divider,
      @NonNull ImageView imgEmailSiteDescExpand, @NonNull AnimationLayoutBinding imgProgress,
      @NonNull CardView infoStolenCard, @NonNull RecyclerView infoStolenList,
      @NonNull TextView learnMoreInfo, @NonNull LinearLayout llEmailBreachContainer,
      @NonNull LinearLayout llEmailBreachDetailsContainer, @NonNull RelativeLayout mainContent,
      @NonNull TextView passwordTips, @NonNull RelativeLayout riskDetailsList1,
      @NonNull PpsToolbarBinding toolbar, @NonNull TextView tvEmailBreachSite,
      @NonNull TextView tvEmailBreachSiteDescription, @NonNull TextView tvEmailBreachSiteName) {
    this.rootView = rootView;
    this.alreadyFixButton = alreadyFixButton;
    this.appIcon = appIcon;
    this.breachDetailsContainer = breachDetailsContainer;
    this.breachDetailsDesc = breachDetailsDesc;
    this.breachDetailsProgress = breachDetailsProgress;
    this.breachDetailsTitle = breachDetailsTitle;
    this.btnTakeControl = btnTakeControl;
    this.btnTellMe = btnTellMe;
    this.buttonPanel = buttonPanel;
    this.divider = divider;
    this.imgEmailSiteDescExpand = imgEmailSiteDescExpand;
    this.imgProgress = imgProgress;
    this.infoStolenCard = infoStolenCard;
    this.infoStolenList = infoStolenList;
    this.learnMoreInfo = learnMoreInfo;
    this.llEmailBreachContainer = llEmailBreachContainer;
    this.llEmailBreachDetailsContainer = llEmailBreachDetailsContainer;
    this.mainContent = mainContent;
    this.passwordTips = passwordTips;
    this.riskDetailsList1 = riskDetailsList1;
    this.toolbar = toolbar;
    this.tvEmailBreachSite = tvEmailBreachSite;
    this.tvEmailBreachSiteDescription = tvEmailBreachSiteDescription;
    this.tvEmailBreachSiteName = tvEmailBreachSiteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, which is also the object held in mainContent.
    return rootView;
  }

  @NonNull
  public static IdentityBreachFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment. The root's layout params
    // therefore stay unresolved until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityBreachFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated root rather than the
    // parent. Attachment, when requested, happens through the addView call below instead.
    android.view.View root = inflater.inflate(R.layout.identity_breach_fragment, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of identity_breach_fragment or a tree with the same ids and a widget
   * RelativeLayout at the top. Otherwise bind throws instead of returning.
   */
  @NonNull
  public static IdentityBreachFragmentBinding bind(@NonNull android.view.View rootView) {
    // Written before every lookup so that, after a break, the error path knows which id was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block. Reaching the code after it therefore
    // means a required view was missing, since the success path returns inside. Only the first
    // absent id in lookup order is reported: if appIcon and divider are both missing, the message
    // names appIcon.
    missingId: {
      id = R.id.alreadyFixButton;
      MaterialButton alreadyFixButton = ViewBindings.findChildViewById(rootView, id);
      if (alreadyFixButton == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.breachDetailsContainer;
      RelativeLayout breachDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (breachDetailsContainer == null) {
        break missingId;
      }

      id = R.id.breachDetailsDesc;
      TextView breachDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (breachDetailsDesc == null) {
        break missingId;
      }

      id = R.id.breachDetailsProgress;
      RelativeLayout breachDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (breachDetailsProgress == null) {
        break missingId;
      }

      id = R.id.breachDetailsTitle;
      TextView breachDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (breachDetailsTitle == null) {
        break missingId;
      }

      id = R.id.btnTakeControl;
      MaterialButton btnTakeControl = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeControl == null) {
        break missingId;
      }

      id = R.id.btnTellMe;
      MaterialButton btnTellMe = ViewBindings.findChildViewById(rootView, id);
      if (btnTellMe == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      RelativeLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgEmailSiteDescExpand;
      ImageView imgEmailSiteDescExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailSiteDescExpand == null) {
        break missingId;
      }

      id = R.id.imgProgress;
      // Fetched as a plain view because the field needs a binding. Wrapping happens only after the
      // null check, so the nested bind always receives a real view.
      android.view.View imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }
      AnimationLayoutBinding binding_imgProgress = AnimationLayoutBinding.bind(imgProgress);

      id = R.id.infoStolenCard;
      CardView infoStolenCard = ViewBindings.findChildViewById(rootView, id);
      if (infoStolenCard == null) {
        break missingId;
      }

      id = R.id.infoStolenList;
      RecyclerView infoStolenList = ViewBindings.findChildViewById(rootView, id);
      if (infoStolenList == null) {
        break missingId;
      }

      id = R.id.learnMoreInfo;
      TextView learnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreInfo == null) {
        break missingId;
      }

      id = R.id.llEmailBreachContainer;
      LinearLayout llEmailBreachContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmailBreachContainer == null) {
        break missingId;
      }

      id = R.id.llEmailBreachDetailsContainer;
      LinearLayout llEmailBreachDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmailBreachDetailsContainer == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup or null check is needed. The cast throws
      // a ClassCastException if the root is not the widget RelativeLayout.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.passwordTips;
      TextView passwordTips = ViewBindings.findChildViewById(rootView, id);
      if (passwordTips == null) {
        break missingId;
      }

      id = R.id.riskDetailsList1;
      RelativeLayout riskDetailsList1 = ViewBindings.findChildViewById(rootView, id);
      if (riskDetailsList1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as imgProgress: found as a plain view, null-checked, then wrapped in its own
      // binding.
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvEmailBreachSite;
      TextView tvEmailBreachSite = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailBreachSite == null) {
        break missingId;
      }

      id = R.id.tvEmailBreachSiteDescription;
      TextView tvEmailBreachSiteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailBreachSiteDescription == null) {
        break missingId;
      }

      id = R.id.tvEmailBreachSiteName;
      TextView tvEmailBreachSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailBreachSiteName == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object already stored in mainContent,
      // so getRoot and mainContent stay identical.
      return new IdentityBreachFragmentBinding((RelativeLayout) rootView, alreadyFixButton, appIcon,
          breachDetailsContainer, breachDetailsDesc, breachDetailsProgress, breachDetailsTitle,
          btnTakeControl, btnTellMe, buttonPanel, divider, imgEmailSiteDescExpand,
          binding_imgProgress, infoStolenCard, infoStolenList, learnMoreInfo,
          llEmailBreachContainer, llEmailBreachDetailsContainer, mainContent, passwordTips,
          riskDetailsList1, binding_toolbar, tvEmailBreachSite, tvEmailBreachSiteDescription,
          tvEmailBreachSiteName);
    }
    // getResourceName gives the full name of the missing id, including its package and type, which
    // makes the message point to a specific view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the guarantee that every field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
