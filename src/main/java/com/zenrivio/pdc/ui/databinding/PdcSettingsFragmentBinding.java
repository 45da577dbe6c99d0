/*
 * Holds typed references to the views of the settings screen layout, whose root is a
 * RelativeLayout. inflate builds the view tree from the layout resource and hands it to bind. bind
 * looks up each required child by id, wraps the toolbar view in its own PpsToolbarBinding, and
 * returns the holder. The lookups run in a fixed order, and the first child not found makes bind
 * throw a NullPointerException naming that id.
 */
package com.zenrivio.pdc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.RelativeLayout;
import com.android.mcafee.widget.TextView;
import com.zenrivio.pdc.ui.R;

public final class PdcSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnRemoveInfo;

  @NonNull
  public final LinearLayout llTopSettingContainer;

  @NonNull
  public final RecyclerView pdcSettingsList;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final NestedScrollView settingContainer;

  /**
   * Kept as a nested binding rather than a bare view, so the toolbar's own child views are reached
   * through it.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  private PdcSettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnRemoveInfo, @NonNull LinearLayout llTopSettingContainer,
      @NonNull RecyclerView pdcSettingsList, @NonNull TextView screenTitle,
      @NonNull NestedScrollView settingContainer, @NonNull PpsToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnRemoveInfo = btnRemoveInfo;
    this.llTopSettingContainer = llTopSettingContainer;
    this.pdcSettingsList = pdcSettingsList;
    this.screenTitle = screenTitle;
    this.settingContainer = settingContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdcSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdcSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the parent only supplies
    // layout params during inflation. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.pdc_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdcSettingsFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break the message names exactly
    // the view that failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.btnRemoveInfo;
      LinearLayout btnRemoveInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveInfo == null) {
        break missingId;
      }

      id = R.id.llTopSettingContainer;
      LinearLayout llTopSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopSettingContainer == null) {
        break missingId;
      }

      id = R.id.pdc_settings_List;
      RecyclerView pdcSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (pdcSettingsList == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.settingContainer;
      NestedScrollView settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built only after the toolbar view itself has been found.
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      return new PdcSettingsFragmentBinding((RelativeLayout) rootView, btnRemoveInfo,
          llTopSettingContainer, pdcSettingsList, screenTitle, settingContainer, binding_toolbar);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
