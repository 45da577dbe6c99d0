/*
 * Abstract data-binding class for the asset_scan_progress layout that exposes its retry button,
 * two text views, a progress bar and the binding of an included animation layout as fields. The
 * static bind and inflate overloads pass this layout ID to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type. Overloads without a component argument use
 * DataBindingUtil's default component. AssetScanProgressBindingImpl supplies the views to the
 * constructor.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.MaterialButton;
import com.android.mcafee.widget.TextView;

public abstract class AssetScanProgressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final TextView darkWebScanText;

  @NonNull
  public final TextView doLater;

  /**
   * Holds a nested AnimationLayoutBinding for the included layout instead of a plain View.
   */
  @NonNull
  public final AnimationLayoutBinding imgDarkWebScan;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * AssetScanProgressBindingImpl passes 0 for _localFieldCount.
   */
  protected AssetScanProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnTryAgain, TextView darkWebScanText, TextView doLater,
      AnimationLayoutBinding imgDarkWebScan, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.darkWebScanText = darkWebScanText;
    this.doLater = doLater;
    this.imgDarkWebScan = imgDarkWebScan;
    this.progressBar = progressBar;
  }

  public static AssetScanProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssetScanProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if the view was inflated from asset_scan_progress and maps to this
    // binding type.
    return (AssetScanProgressBinding)bind(component, view, R.layout.asset_scan_progress);
  }

  @NonNull
  public static AssetScanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssetScanProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssetScanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (AssetScanProgressBinding)inflateInternal(inflater, R.layout.asset_scan_progress, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AssetScanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null.
    return (AssetScanProgressBinding)inflateInternal(inflater, R.layout.asset_scan_progress, root, attachToRoot, component);
  }
}
