/*
 * Gives typed, final references to the views of the handle_threat_learn_more_fragment layout, so
 * callers skip repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order. bind also wraps the toolbar view in its own PpsToolbarBinding and
 * then builds the object through the private constructor. A layout that lacks any of these ids
 * makes bind throw rather than return a partly filled binding, so every public view field is
 * non-null once an instance exists.
 */
package com.zenrivio.vsm.ui.databinding;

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
import com.zenrivio.vsm.ui.R;

public final class HandleThreatLearnMoreFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final ImageView imgDisableAPpArrow;

  @NonNull
  public final ImageView imgThreatLearnMoreIcon;

  @NonNull
  public final ImageView imgTrustAppArrow;

  @NonNull
  public final ImageView imgUninstallAppsArrow;

  @NonNull
  public final LinearLayout llDisableApp;

  @NonNull
  public final LinearLayout llTrustApps;

  @NonNull
  public final LinearLayout llUninstallApps;

  @NonNull
  public final TextView threatLearMoreDesc;

  @NonNull
  public final TextView threatLearMoreTitle;

  @NonNull
  public final TextView threatOptionsTitle;

  /**
   * Holds a nested binding, not a view, so the toolbar's own child views are reached through this
   * object.
   */
  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final TextView tvDisableAppDesc;

  @NonNull
  public final TextView tvTrusApptDesc;

  @NonNull
  public final TextView tvUninstallAppsDesc;

  /**
   * Private so that instances come only from bind, after every view has been found; it only stores
   * the references.
   */
  private HandleThreatLearnMoreFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull ImageView imgDisableAPpArrow,
      @NonNull ImageView imgThreatLearnMoreIcon, @NonNull ImageView imgTrustAppArrow,
      @NonNull ImageView imgUninstallAppsArrow, @NonNull LinearLayout llDisableApp,
      @NonNull LinearLayout llTrustApps, @NonNull LinearLayout llUninstallApps,
      @NonNull TextView threatLearMoreDesc, @NonNull TextView threatLearMoreTitle,
      @NonNull TextView threatOptionsTitle, @NonNull PpsToolbarBinding toolbar,
      @NonNull TextView tvDisableAppDesc, @NonNull TextView tvTrusApptDesc,
      @NonNull TextView tvUninstallAppsDesc) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.imgDisableAPpArrow = imgDisableAPpArrow;
    this.imgThreatLearnMoreIcon = imgThreatLearnMoreIcon;
    this.imgTrustAppArrow = imgTrustAppArrow;
    this.imgUninstallAppsArrow = imgUninstallAppsArrow;
    this.llDisableApp = llDisableApp;
    this.llTrustApps = llTrustApps;
    this.llUninstallApps = llUninstallApps;
    this.threatLearMoreDesc = threatLearMoreDesc;
    this.threatLearMoreTitle = threatLearMoreTitle;
    this.threatOptionsTitle = threatOptionsTitle;
    this.toolbar = toolbar;
    this.tvDisableAppDesc = tvDisableAppDesc;
    this.tvTrusApptDesc = tvTrusApptDesc;
    this.tvUninstallAppsDesc = tvUninstallAppsDesc;
  }

  /**
   * Returns the same View that was passed to bind, narrowed to the RelativeLayout widget type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandleThreatLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater computes no layout params for the root from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleThreatLearnMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // returning the layout's own root instead of the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.handle_threat_learn_more_fragment, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandleThreatLearnMoreFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. A break out of the labeled block therefore skips the
    // return and leaves id at the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.imgDisableAPpArrow;
      ImageView imgDisableAPpArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDisableAPpArrow == null) {
        break missingId;
      }

      id = R.id.imgThreatLearnMoreIcon;
      ImageView imgThreatLearnMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgThreatLearnMoreIcon == null) {
        break missingId;
      }

      id = R.id.imgTrustAppArrow;
      ImageView imgTrustAppArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTrustAppArrow == null) {
        break missingId;
      }

      id = R.id.imgUninstallAppsArrow;
      ImageView imgUninstallAppsArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgUninstallAppsArrow == null) {
        break missingId;
      }

      id = R.id.llDisableApp;
      LinearLayout llDisableApp = ViewBindings.findChildViewById(rootView, id);
      if (llDisableApp == null) {
        break missingId;
      }

      id = R.id.llTrustApps;
      LinearLayout llTrustApps = ViewBindings.findChildViewById(rootView, id);
      if (llTrustApps == null) {
        break missingId;
      }

      id = R.id.llUninstallApps;
      LinearLayout llUninstallApps = ViewBindings.findChildViewById(rootView, id);
      if (llUninstallApps == null) {
        break missingId;
      }

      id = R.id.threatLearMoreDesc;
      TextView threatLearMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (threatLearMoreDesc == null) {
        break missingId;
      }

      id = R.id.threatLearMoreTitle;
      TextView threatLearMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (threatLearMoreTitle == null) {
        break missingId;
      }

      id = R.id.threatOptionsTitle;
      TextView threatOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (threatOptionsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and then handed to PpsToolbarBinding.bind, which wraps it so the
      // toolbar's children get their own typed binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PpsToolbarBinding binding_toolbar = PpsToolbarBinding.bind(toolbar);

      id = R.id.tvDisableAppDesc;
      TextView tvDisableAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableAppDesc == null) {
        break missingId;
      }

      id = R.id.tvTrusApptDesc;
      TextView tvTrusApptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrusApptDesc == null) {
        break missingId;
      }

      id = R.id.tvUninstallAppsDesc;
      TextView tvUninstallAppsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUninstallAppsDesc == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be the RelativeLayout widget type. A
      // different root type raises ClassCastException here, after every lookup has passed.
      return new HandleThreatLearnMoreFragmentBinding((RelativeLayout) rootView, btnGotIt,
          imgDisableAPpArrow, imgThreatLearnMoreIcon, imgTrustAppArrow, imgUninstallAppsArrow,
          llDisableApp, llTrustApps, llUninstallApps, threatLearMoreDesc, threatLearMoreTitle,
          threatOptionsTitle, binding_toolbar, tvDisableAppDesc, tvTrusApptDesc,
          tvUninstallAppsDesc);
    }
    // Example: if imgTrustAppArrow is absent, id still equals R.id.imgTrustAppArrow.
    // getResourceName turns it into its package:type/name form, and the exception message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
