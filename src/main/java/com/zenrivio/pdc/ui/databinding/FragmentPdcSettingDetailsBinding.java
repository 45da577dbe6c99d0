/*
 * Binds the views of the fragment_pdc_setting_details layout to typed public fields so callers can
 * use them without calling findViewById themselves. inflate builds the layout without attaching it
 * and then passes the root to bind, which can also be called on its own with an existing root.
 * bind resolves the children one at a time in a fixed order, treats the root itself as
 * frameLayout, and wraps the toolbar view in a nested PpsToolbarBinding. The private constructor
 * runs only after all lookups succeed. Otherwise bind throws a NullPointerException that names the
 * first id it could not find.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

/**
 * Instances are immutable holders: the fields are final and are filled only by the constructor,
 * which bind calls once per root.
 */
public final class FragmentPdcSettingDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final MaterialButton btnBackToSummary;

  @NonNull
  public final MaterialButton btnRunAnotherScan;

  /**
   * Kept as a ComposeView so callers can set Compose content into this slot of a view-based
   * layout.
   */
  @NonNull
  public final ComposeView composeViewPrivacyPolicy;

  /**
   * This is the root view itself, not a separate child, and it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final LinearLayout pdcAddAssertContainer;

  @NonNull
  public final RelativeLayout pdcAddAssertContainerLayout;

  @NonNull
  public final TextView pdcAssertAddLimitDesc;

  @NonNull
  public final TextView pdcAssertAddText;

  @NonNull
  public final RecyclerView pdcAssetList;

  @NonNull
  public final ImageView pdcImgAssertIcon;

  @NonNull
  public final TextView pdcSettingTitle;

  @NonNull
  public final LinearLayout pdcSettingsTitleParent;

  @NonNull
  public final TextView settingDetailsDesc;

  @NonNull
  public final TextView textBackToSummary;

  @NonNull
  public final TextView textScanSummaryInfo;

  /**
   * This is a binding rather than a view, so the toolbar's inner views are reached through this
   * nested object.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  /**
   * The constructor is private, so bind is the only place that supplies these references, and it
   * passes each one only after its null check has passed.
   */
  private FragmentPdcSettingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomBar, @NonNull MaterialButton btnBackToSummary,
      @NonNull MaterialButton btnRunAnotherScan,
      @NonNull ComposeView composeViewPrivacyPolicy, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout itemsContainer, @NonNull LinearLayout pdcAddAssertContainer,
      @NonNull RelativeLayout pdcAddAssertContainerLayout,
      @NonNull TextView pdcAssertAddLimitDesc, @NonNull TextView pdcAssertAddText,
      @NonNull RecyclerView pdcAssetList, @NonNull ImageView pdcImgAssertIcon,
      @NonNull TextView pdcSettingTitle, @NonNull LinearLayout pdcSettingsTitleParent,
      @NonNull TextView settingDetailsDesc, @NonNull TextView textBackToSummary,
      @NonNull TextView textScanSummaryInfo, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBackToSummary = btnBackToSummary;
    this.btnRunAnotherScan = btnRunAnotherScan;
    this.composeViewPrivacyPolicy = composeViewPrivacyPolicy;
    this.frameLayout = frameLayout;
    this.itemsContainer = itemsContainer;
    this.pdcAddAssertContainer = pdcAddAssertContainer;
    this.pdcAddAssertContainerLayout = pdcAddAssertContainerLayout;
    this.pdcAssertAddLimitDesc = pdcAssertAddLimitDesc;
    this.pdcAssertAddText = pdcAssertAddText;
    this.pdcAssetList = pdcAssetList;
    this.pdcImgAssertIcon = pdcImgAssertIcon;
    this.pdcSettingTitle = pdcSettingTitle;
    this.pdcSettingsTitleParent = pdcSettingsTitleParent;
    this.settingDetailsDesc = settingDetailsDesc;
    this.textBackToSummary = textBackToSummary;
    this.textScanSummaryInfo = textScanSummaryInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdcSettingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent. LayoutInflater then cannot apply the root's layout_
    // attributes, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdcSettingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout root. With true it
    // would return parent, and bind would then look up views from the wrong root.
    View root = inflater.inflate(R.layout.fragment_pdc_setting_details, parent, false);
    // parent is used without a null check here, so callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdcSettingDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Each lookup sets id before searching, so a break always leaves id pointing at the view that
    // was not found. For example, if bottomBar is absent, the error reports bottomBar, and toolbar
    // is never searched.
    missingId: {
      id = R.id.bottomBar;
      // Because the result is assigned to a typed local, a view with this id but of another class
      // raises a ClassCastException here instead of the missing-view error.
      LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBackToSummary;
      MaterialButton btnBackToSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToSummary == null) {
        break missingId;
      }

      id = R.id.btnRunAnotherScan;
      MaterialButton btnRunAnotherScan = ViewBindings.findChildViewById(rootView, id);
      if (btnRunAnotherScan == null) {
        break missingId;
      }

      id = R.id.composeViewPrivacyPolicy;
      ComposeView composeViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (composeViewPrivacyPolicy == null) {
        break missingId;
      }

      // No id is assigned or checked for this step, since the root is cast directly. The cast
      // throws a ClassCastException if the root is not this RelativeLayout type.
      RelativeLayout frameLayout = (RelativeLayout) rootView;

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.pdc_addAssertContainer;
      LinearLayout pdcAddAssertContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdcAddAssertContainer == null) {
        break missingId;
      }

      id = R.id.pdc_addAssertContainerLayout;
      RelativeLayout pdcAddAssertContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdcAddAssertContainerLayout == null) {
        break missingId;
      }

      id = R.id.pdcAssertAddLimitDesc;
      TextView pdcAssertAddLimitDesc = ViewBindings.findChildViewById(rootView, id);
      if (pdcAssertAddLimitDesc == null) {
        break missingId;
      }

      id = R.id.pdcAssertAddText;
      TextView pdcAssertAddText = ViewBindings.findChildViewById(rootView, id);
      if (pdcAssertAddText == null) {
        break missingId;
      }

      id = R.id.pdc_asset_list;
      RecyclerView pdcAssetList = ViewBindings.findChildViewById(rootView, id);
      if (pdcAssetList == null) {
        break missingId;
      }

      id = R.id.pdc_imgAssertIcon;
      ImageView pdcImgAssertIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdcImgAssertIcon == null) {
        break missingId;
      }

      id = R.id.pdcSettingTitle;
      TextView pdcSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdcSettingTitle == null) {
        break missingId;
      }

      id = R.id.pdc_settings_title_parent;
      LinearLayout pdcSettingsTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (pdcSettingsTitleParent == null) {
        break missingId;
      }

      id = R.id.settingDetailsDesc;
      TextView settingDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingDetailsDesc == null) {
        break missingId;
      }

      id = R.id.textBackToSummary;
      TextView textBackToSummary = ViewBindings.findChildViewById(rootView, id);
      if (textBackToSummary == null) {
        break missingId;
      }

      id = R.id.textScanSummaryInfo;
      TextView textScanSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (textScanSummaryInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is first found as a plain View and checked for null, so the nested binding is
      // only built from a real view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind works from the found toolbar view as its root, so it must receive that
      // view and not the fragment root.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      // Both rootView and frameLayout receive the same root object.
      return new FragmentPdcSettingDetailsBinding((RelativeLayout) rootView, bottomBar,
          btnBackToSummary, btnRunAnotherScan, composeViewPrivacyPolicy, frameLayout, itemsContainer,
          pdcAddAssertContainer, pdcAddAssertContainerLayout, pdcAssertAddLimitDesc,
          pdcAssertAddText, pdcAssetList, pdcImgAssertIcon, pdcSettingTitle,
          pdcSettingsTitleParent, settingDetailsDesc, textBackToSummary, textScanSummaryInfo,
          binding_toolbar);
    }
    // Runs only after a break, so id is the id of the first failed lookup and is converted to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
