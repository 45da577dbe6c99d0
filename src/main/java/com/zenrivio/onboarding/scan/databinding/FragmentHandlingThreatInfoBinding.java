/*
 * Binds a layout of fifteen required views into public final fields under a RelativeLayout root:
 * one MaterialButton, four ImageViews, three LinearLayouts, six TextViews and an included toolbar.
 * inflate builds the tree and defers to bind, which resolves every id in turn. bind either returns
 * an instance with every field set or throws, naming the first absent view. The toolbar is kept as
 * a nested PpsToolbarBinding rather than a view, so its inner views are reached through that
 * object and not through this class.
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

public final class FragmentHandlingThreatInfoBinding implements ViewBinding {
  /**
   * This field is private and exposed only via getRoot, whose covariant return type gives callers
   * the widget-package RelativeLayout without a cast.
   */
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
   * This holds the nested binding built from the included layout's root, not the root view itself.
   * The toolbar view is reached through the nested binding's getRoot.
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
   * The constructor is private, so bind is the only route to an instance. It only stores
   * references and makes no checks of its own.
   */
  private FragmentHandlingThreatInfoBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandlingThreatInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This convenience overload passes no parent, so the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandlingThreatInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only supplies layout parameters. Attaching happens in the addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_handling_threat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandlingThreatInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    // Fifteen lookups run in field-name order, and the first null breaks out with id still set.
    // For example, if llTrustApps and tvUninstallAppsDesc are both absent, control leaves at the
    // seventh lookup and only llTrustApps is named.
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
      // The included layout's root is fetched as a plain View because its typed access comes from
      // the nested binding. This null check still reports R.id.toolbar by name.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrap happens before the remaining lookups, so whatever PpsToolbarBinding.bind requires
      // of the toolbar view is applied here, ahead of tvDisableAppDesc and the rest.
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

      // The root is cast only here, after all fifteen lookups succeed. A root of another class
      // throws ClassCastException rather than the missing-view error.
      return new FragmentHandlingThreatInfoBinding((RelativeLayout) rootView, btnGotIt,
          imgDisableAPpArrow, imgThreatLearnMoreIcon, imgTrustAppArrow, imgUninstallAppsArrow,
          llDisableApp, llTrustApps, llUninstallApps, threatLearMoreDesc, threatLearMoreTitle,
          threatOptionsTitle, binding_toolbar, tvDisableAppDesc, tvTrusApptDesc,
          tvUninstallAppsDesc);
    }
    // This converts the stored id to its resource name, such as one ending in id/btnGotIt when the
    // button was absent, and the thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
