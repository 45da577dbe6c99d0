/*
 * Turns the view tree inflated from R.layout.my_account_fragment into one object with a typed,
 * final field for each required child view. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up every ID in a fixed order and wraps the two included layouts in
 * their own binding classes. It calls the private constructor only when every lookup succeeds, and
 * otherwise throws naming the first ID it could not find. Unqualified View, TextView, ImageView,
 * LinearLayout, RelativeLayout and MaterialButton here mean the classes imported from
 * com.android.mcafee.widget, so the platform View and TextView are written with full package names
 * wherever they are meant.
 */
package com.android.mcafee.usermanagement.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.usermanagement.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.android.mcafee.widget.View;

/**
 * Implements ViewBinding so callers can treat it like any other binding and reach the root through
 * getRoot. Instances come only from bind, so each field is set once and never reassigned.
 */
public final class MyAccountFragmentBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to the widget-package RelativeLayout by the
   * cast in bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null for the life of the binding, because bind returns an
   * instance only after each lookup has found its view.
   */
  @NonNull
  public final MaterialButton btnSyncSubscription;

  @NonNull
  public final MaterialButton btnSyncSubscriptionChild;

  @NonNull
  public final MaterialButton btnUpgrade;

  /**
   * Declared as the widget-package View, so only methods of that class are reachable without a
   * cast; bind requires the child with this ID to be assignable to that type.
   */
  @NonNull
  public final View emailAddressView;

  @NonNull
  public final View idpsDivider;

  @NonNull
  public final View idpsDividerDown;

  @NonNull
  public final RecyclerView idpsPlansList;

  /**
   * A nested binding rather than a view: bind finds the child with ID imgLoadPage and passes it to
   * AnimationLayoutBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final ImageView ivSwitchAccount;

  @NonNull
  public final LinearLayout linearLayoutSwitch;

  @NonNull
  public final LinearLayout llAccountInfoContainer;

  @NonNull
  public final LinearLayout llAdminLayout;

  @NonNull
  public final LinearLayout llFreezesContainer;

  @NonNull
  public final LinearLayout llMyAccountPhoneContainer;

  @NonNull
  public final ImageView myAccountLink;

  @NonNull
  public final RelativeLayout myAccountLinkCell;

  @NonNull
  public final View myAccountView;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final RelativeLayout rlAddDevice;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final LinearLayout subscriptionContent;

  @NonNull
  public final TextView subscriptionDesc;

  @NonNull
  public final LinearLayout subscriptionIncludesContainer;

  @NonNull
  public final RelativeLayout subscriptionRl;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final View subscriptionView;

  /**
   * Nested binding built the same way as imgLoadPage, from the child with ID toolbar passed to
   * PpsToolbarBinding.bind.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvAdminDesc;

  @NonNull
  public final TextView tvAdminEmailAddress;

  @NonNull
  public final TextView tvAdminInfo;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvManageAccountTitle;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSubscriptionIncludes;

  @NonNull
  public final TextView tvSubscriptionStatusName;

  @NonNull
  public final TextView tvSubscriptionTypeName;

  /**
   * The only text field typed as the platform android.widget.TextView rather than the
   * widget-package TextView, matching the typed lookup for tv_switch_account in bind.
   */
  @NonNull
  public final android.widget.TextView tvSwitchAccount;

  @NonNull
  public final TextView userRole;

  /**
   * Private so bind is the only way to create an instance. The parameters must stay in the same
   * order as the arguments in bind's return statement. Many neighbouring parameters share a type,
   * for example the run of TextViews, so swapping two of them would still compile but would
   * silently put each view in the other's field.
   */
  private MyAccountFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSyncSubscription, @NonNull MaterialButton btnSyncSubscriptionChild,
      @NonNull MaterialButton btnUpgrade, @NonNull View emailAddressView,
      @NonNull View idpsDivider, @NonNull View idpsDividerDown,
      @NonNull RecyclerView idpsPlansList, @NonNull AnimationLayoutBinding imgLoadPage,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivOption,
      @NonNull ImageView ivSwitchAccount, @NonNull LinearLayout linearLayoutSwitch,
      @NonNull LinearLayout llAccountInfoContainer, @NonNull LinearLayout llAdminLayout,
      @NonNull LinearLayout llFreezesContainer, @NonNull LinearLayout llMyAccountPhoneContainer,
      @NonNull ImageView myAccountLink, @NonNull RelativeLayout myAccountLinkCell,
      @NonNull View myAccountView, @NonNull RelativeLayout progressContainer,
      @NonNull RelativeLayout rlAddDevice, @NonNull RelativeLayout rlPhoneNumber,
      @NonNull LinearLayout subscriptionContent, @NonNull TextView subscriptionDesc,
      @NonNull LinearLayout subscriptionIncludesContainer,
      @NonNull RelativeLayout subscriptionRl, @NonNull TextView subscriptionTitle,
      @NonNull View subscriptionView, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvAccountDesc, @NonNull TextView tvAccountInfo,
      @NonNull TextView tvAddDevice, @NonNull TextView tvAdminDesc,
      @NonNull TextView tvAdminEmailAddress, @NonNull TextView tvAdminInfo,
      @NonNull TextView tvEmailAddress, @NonNull TextView tvManageAccountTitle,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSubscriptionIncludes,
      @NonNull TextView tvSubscriptionStatusName, @NonNull TextView tvSubscriptionTypeName,
      @NonNull android.widget.TextView tvSwitchAccount, @NonNull TextView userRole) {
    // Plain one-to-one field assignments; the constructor does no checks, because bind has already
    // rejected every null.
    this.rootView = rootView;
    this.btnSyncSubscription = btnSyncSubscription;
    this.btnSyncSubscriptionChild = btnSyncSubscriptionChild;
    this.btnUpgrade = btnUpgrade;
    this.emailAddressView = emailAddressView;
    this.idpsDivider = idpsDivider;
    this.idpsDividerDown = idpsDividerDown;
    this.idpsPlansList = idpsPlansList;
    this.imgLoadPage = imgLoadPage;
    this.ivAddDevice = ivAddDevice;
    this.ivOption = ivOption;
    this.ivSwitchAccount = ivSwitchAccount;
    this.linearLayoutSwitch = linearLayoutSwitch;
    this.llAccountInfoContainer = llAccountInfoContainer;
    this.llAdminLayout = llAdminLayout;
    this.llFreezesContainer = llFreezesContainer;
    this.llMyAccountPhoneContainer = llMyAccountPhoneContainer;
    this.myAccountLink = myAccountLink;
    this.myAccountLinkCell = myAccountLinkCell;
    this.myAccountView = myAccountView;
    this.progressContainer = progressContainer;
    this.rlAddDevice = rlAddDevice;
    this.rlPhoneNumber = rlPhoneNumber;
    this.subscriptionContent = subscriptionContent;
    this.subscriptionDesc = subscriptionDesc;
    this.subscriptionIncludesContainer = subscriptionIncludesContainer;
    this.subscriptionRl = subscriptionRl;
    this.subscriptionTitle = subscriptionTitle;
    this.subscriptionView = subscriptionView;
    this.toolbar = toolbar;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAddDevice = tvAddDevice;
    this.tvAdminDesc = tvAdminDesc;
    this.tvAdminEmailAddress = tvAdminEmailAddress;
    this.tvAdminInfo = tvAdminInfo;
    this.tvEmailAddress = tvEmailAddress;
    this.tvManageAccountTitle = tvManageAccountTitle;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSubscriptionIncludes = tvSubscriptionIncludes;
    this.tvSubscriptionStatusName = tvSubscriptionStatusName;
    this.tvSubscriptionTypeName = tvSubscriptionTypeName;
    this.tvSwitchAccount = tvSwitchAccount;
    this.userRole = userRole;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Because LayoutInflater has no parent to build layout
   * params from, the layout's root-level layout_ attributes are not applied until the caller adds
   * the root to a container.
   */
  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the root.
   */
  @NonNull
  public static MyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent still lets LayoutInflater create layout params suited to that parent, and the
    // returned value is then the inflated root itself rather than the parent, which is what bind
    // needs.
    android.view.View root = inflater.inflate(R.layout.my_account_fragment, parent, false);
    if (attachToParent) {
      // Attachment happens here, before bind runs, so if bind later throws, the inflated root has
      // already been added to parent.
      parent.addView(root);
    }
    // Hands the inflated root to bind, so both inflate overloads share the same lookup and failure
    // behaviour.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, for example one inflated elsewhere from this layout. The
   * root must be a widget-package RelativeLayout, or the final cast fails, and it must contain
   * every ID listed below.
   */
  @NonNull
  public static MyAccountFragmentBinding bind(@NonNull android.view.View rootView) {
    // Looks up every required child; the first missing ID is reported below.
    int id;
    // Labelled block: each break skips the return and falls through to the error code after the
    // block. At that point id still holds the ID of the lookup that just failed, because every
    // step assigns id before it searches.
    missingId: {
      id = R.id.btnSyncSubscription;
      // ViewBindings.findChildViewById searches under rootView and returns null when nothing
      // carries the ID, which is the only condition that triggers the break.
      MaterialButton btnSyncSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncSubscription == null) {
        break missingId;
      }

      id = R.id.btnSyncSubscriptionChild;
      MaterialButton btnSyncSubscriptionChild = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncSubscriptionChild == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.emailAddressView;
      View emailAddressView = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressView == null) {
        break missingId;
      }

      id = R.id.idpsDivider;
      View idpsDivider = ViewBindings.findChildViewById(rootView, id);
      if (idpsDivider == null) {
        break missingId;
      }

      id = R.id.idpsDividerDown;
      View idpsDividerDown = ViewBindings.findChildViewById(rootView, id);
      if (idpsDividerDown == null) {
        break missingId;
      }

      id = R.id.idpsPlansList;
      RecyclerView idpsPlansList = ViewBindings.findChildViewById(rootView, id);
      if (idpsPlansList == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      // Looked up as a plain android.view.View, because the field stores the binding built from
      // this view rather than the view itself.
      android.view.View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.ivAddDevice;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.ivOption;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      // The resource ID names written with underscores map to camelCase field names; the same
      // applies to linear_layout_switch, subscription_title, tv_switch_account and user_role.
      // Renaming an ID in the layout changes the R.id constant used here, not the field name.
      id = R.id.iv_switch_account;
      ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.linear_layout_switch;
      LinearLayout linearLayoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.llAccountInfoContainer;
      LinearLayout llAccountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfoContainer == null) {
        break missingId;
      }

      id = R.id.llAdminLayout;
      LinearLayout llAdminLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdminLayout == null) {
        break missingId;
      }

      id = R.id.llFreezesContainer;
      LinearLayout llFreezesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFreezesContainer == null) {
        break missingId;
      }

      id = R.id.llMyAccountPhoneContainer;
      LinearLayout llMyAccountPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyAccountPhoneContainer == null) {
        break missingId;
      }

      id = R.id.myAccountLink;
      ImageView myAccountLink = ViewBindings.findChildViewById(rootView, id);
      if (myAccountLink == null) {
        break missingId;
      }

      id = R.id.myAccountLinkCell;
      RelativeLayout myAccountLinkCell = ViewBindings.findChildViewById(rootView, id);
      if (myAccountLinkCell == null) {
        break missingId;
      }

      id = R.id.myAccountView;
      View myAccountView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.rlAddDevice;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }

      id = R.id.rlPhoneNumber;
      RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.subscriptionContent;
      LinearLayout subscriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContent == null) {
        break missingId;
      }

      id = R.id.subscriptionDesc;
      TextView subscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDesc == null) {
        break missingId;
      }

      id = R.id.subscriptionIncludesContainer;
      LinearLayout subscriptionIncludesContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIncludesContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionRl;
      RelativeLayout subscriptionRl = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRl == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionView;
      View subscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as imgLoadPage: fetched untyped, null-checked, then wrapped by
      // PpsToolbarBinding.bind on the next step.
      android.view.View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvAccountDesc;
      TextView tvAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tvAccountInfo;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvAdminDesc;
      TextView tvAdminDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminDesc == null) {
        break missingId;
      }

      id = R.id.tvAdminEmailAddress;
      TextView tvAdminEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvAdminInfo;
      TextView tvAdminInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminInfo == null) {
        break missingId;
      }

      id = R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvManageAccountTitle;
      TextView tvManageAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManageAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionIncludes;
      TextView tvSubscriptionIncludes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionIncludes == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionStatusName;
      TextView tvSubscriptionStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatusName == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionTypeName;
      TextView tvSubscriptionTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTypeName == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      // Typed as the platform TextView to match the field declared for it; the other text lookups
      // use the widget-package TextView.
      android.widget.TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the return below means all the required IDs were found.
      id = R.id.user_role;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root that is not the widget-package
      // RelativeLayout therefore fails with ClassCastException rather than the missing-view error.
      // Argument order must mirror the constructor's parameter list exactly.
      return new MyAccountFragmentBinding((RelativeLayout) rootView, btnSyncSubscription,
          btnSyncSubscriptionChild, btnUpgrade, emailAddressView, idpsDivider, idpsDividerDown,
          idpsPlansList, binding_imgLoadPage, ivAddDevice, ivOption, ivSwitchAccount,
          linearLayoutSwitch, llAccountInfoContainer, llAdminLayout, llFreezesContainer,
          llMyAccountPhoneContainer, myAccountLink, myAccountLinkCell, myAccountView,
          progressContainer, rlAddDevice, rlPhoneNumber, subscriptionContent, subscriptionDesc,
          subscriptionIncludesContainer, subscriptionRl, subscriptionTitle, subscriptionView,
          binding_toolbar, tvAccountDesc, tvAccountInfo, tvAddDevice, tvAdminDesc,
          tvAdminEmailAddress, tvAdminInfo, tvEmailAddress, tvManageAccountTitle, tvPhoneNumber,
          tvSubscriptionIncludes, tvSubscriptionStatusName, tvSubscriptionTypeName,
          tvSwitchAccount, userRole);
    }
    // Converts the numeric ID back to its resource name, in the package:type/entry form that
    // Resources.getResourceName returns. For example, if every view up to ivAddDevice is present
    // but ivOption is absent, id was last set to R.id.ivOption and the name ends in id/ivOption.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message names only the first missing view. Later
    // IDs are never checked, so fixing one missing view can expose the next one on the following
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
