/*
 * Holds typed references to the views of the identity credit freezes screen. These are a lock
 * switch, description and title texts, a card, dividers, an expandable FAQ list, loading views, a
 * scroll container and two included layouts, a loading animation and a toolbar. The inflate
 * methods inflate the layout and pass its root to bind, and bind may also be called on a tree that
 * already exists. bind checks nineteen ids in order and wraps the two includes in their own
 * binding types. It then either constructs the instance or throws a NullPointerException naming
 * the first id not found.
 */
package com.zenrivio.creditmonitoring.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.zenrivio.creditmonitoring.ui.R;

public final class FragmentIdentityCreditFreezesBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; none of the public fields points at it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.CreditLockCompat, the first id bind checks; its capitalized name matches that
   * id exactly.
   */
  @NonNull
  public final SwitchCompat CreditLockCompat;

  @NonNull
  public final LinearLayout creditFreezeFaq;

  @NonNull
  public final RelativeLayout creditFreezelockPanel;

  @NonNull
  public final TextView creditFreezesDesc;

  @NonNull
  public final TextView creditFreezesTitle;

  @NonNull
  public final MaterialCardView creditLockTransunion;

  /**
   * Typed only as View, so bind accepts any view type at this id; the same holds for the two FAQ
   * dividers.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottomFaq;

  @NonNull
  public final View dividerTopFaq;

  @NonNull
  public final ExpandableListView expandableView;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final ImageView imgIdentitySettingIcon;

  /**
   * Nested binding built from the view at R.id.imgLoadPage via AnimationLayoutBinding.bind, so the
   * include is reached through this object rather than as a plain view.
   */
  @NonNull
  public final AnimationLayoutBinding imgLoadPage;

  @NonNull
  public final LinearLayout loadingBg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView lockOffDescription;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView securityFreezesMainContainer;

  /**
   * Nested binding wrapped around the view found at R.id.toolbar.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private FragmentIdentityCreditFreezesBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat CreditLockCompat, @NonNull LinearLayout creditFreezeFaq,
      @NonNull RelativeLayout creditFreezelockPanel, @NonNull TextView creditFreezesDesc,
      @NonNull TextView creditFreezesTitle, @NonNull MaterialCardView creditLockTransunion,
      @NonNull View divider, @NonNull View dividerBottomFaq, @NonNull View dividerTopFaq,
      @NonNull ExpandableListView expandableView, @NonNull TextView faqTitle,
      @NonNull ImageView imgIdentitySettingIcon, @NonNull AnimationLayoutBinding imgLoadPage,
      @NonNull LinearLayout loadingBg, @NonNull TextView loadingText,
      @NonNull TextView lockOffDescription, @NonNull ImageView logo,
      @NonNull NestedScrollView securityFreezesMainContainer, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.CreditLockCompat = CreditLockCompat;
    this.creditFreezeFaq = creditFreezeFaq;
    this.creditFreezelockPanel = creditFreezelockPanel;
    this.creditFreezesDesc = creditFreezesDesc;
    this.creditFreezesTitle = creditFreezesTitle;
    this.creditLockTransunion = creditLockTransunion;
    this.divider = divider;
    this.dividerBottomFaq = dividerBottomFaq;
    this.dividerTopFaq = dividerTopFaq;
    this.expandableView = expandableView;
    this.faqTitle = faqTitle;
    this.imgIdentitySettingIcon = imgIdentitySettingIcon;
    this.imgLoadPage = imgLoadPage;
    this.loadingBg = loadingBg;
    this.loadingText = loadingText;
    this.lockOffDescription = lockOffDescription;
    this.logo = logo;
    this.securityFreezesMainContainer = securityFreezesMainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentityCreditFreezesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityCreditFreezesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added by addView,
    // which requires a non-null parent. A non-null parent also supplies layout params to the root.
    View root = inflater.inflate(R.layout.fragment_identity_credit_freezes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityCreditFreezesBinding bind(@NonNull View rootView) {
    // id tracks the id being checked, so after a break the exception can name the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labeled block; the constructor call at its end runs
    // only when all nineteen views were found.
    missingId: {
      id = R.id.CreditLockCompat;
      SwitchCompat CreditLockCompat = ViewBindings.findChildViewById(rootView, id);
      if (CreditLockCompat == null) {
        break missingId;
      }

      id = R.id.creditFreezeFaq;
      LinearLayout creditFreezeFaq = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezeFaq == null) {
        break missingId;
      }

      id = R.id.creditFreezelockPanel;
      RelativeLayout creditFreezelockPanel = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezelockPanel == null) {
        break missingId;
      }

      id = R.id.creditFreezesDesc;
      TextView creditFreezesDesc = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezesDesc == null) {
        break missingId;
      }

      id = R.id.creditFreezesTitle;
      TextView creditFreezesTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditFreezesTitle == null) {
        break missingId;
      }

      id = R.id.creditLockTransunion;
      MaterialCardView creditLockTransunion = ViewBindings.findChildViewById(rootView, id);
      if (creditLockTransunion == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerBottomFaq;
      View dividerBottomFaq = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomFaq == null) {
        break missingId;
      }

      id = R.id.dividerTopFaq;
      View dividerTopFaq = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopFaq == null) {
        break missingId;
      }

      // Field names are camelCase while some ids use underscores; for example, expandableView
      // comes from R.id.expandable_view, so a rename in the layout must be matched here.
      id = R.id.expandable_view;
      ExpandableListView expandableView = ViewBindings.findChildViewById(rootView, id);
      if (expandableView == null) {
        break missingId;
      }

      id = R.id.faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.imgIdentitySettingIcon;
      ImageView imgIdentitySettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentitySettingIcon == null) {
        break missingId;
      }

      id = R.id.imgLoadPage;
      View imgLoadPage = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadPage == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later id is missing this nested binding has
      // already been made when the exception is thrown, and it is then discarded.
      AnimationLayoutBinding binding_imgLoadPage = AnimationLayoutBinding.bind(imgLoadPage);

      id = R.id.loadingBg;
      LinearLayout loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.lockOffDescription;
      TextView lockOffDescription = ViewBindings.findChildViewById(rootView, id);
      if (lockOffDescription == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.securityFreezesMainContainer;
      NestedScrollView securityFreezesMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityFreezesMainContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // The root is cast to RelativeLayout here; a different root type throws ClassCastException
      // only after all lookups have succeeded.
      return new FragmentIdentityCreditFreezesBinding((RelativeLayout) rootView, CreditLockCompat,
          creditFreezeFaq, creditFreezelockPanel, creditFreezesDesc, creditFreezesTitle,
          creditLockTransunion, divider, dividerBottomFaq, dividerTopFaq, expandableView, faqTitle,
          imgIdentitySettingIcon, binding_imgLoadPage, loadingBg, loadingText, lockOffDescription,
          logo, securityFreezesMainContainer, binding_toolbar);
    }
    // Example: if all views up to dividerTopFaq are present but expandable_view is not, id holds
    // R.id.expandable_view and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
