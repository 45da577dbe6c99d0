/*
 * Declares the typed view fields for the fragment_personal_info_monitor_list data-binding layout,
 * along with the static factories that produce it. The class is abstract, so callers get an
 * instance only from these factories, which pass the layout id to ViewDataBinding through
 * inflateInternal or bind and cast what comes back. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the shorter inflate overloads route into the
 * deprecated ones that take it.
 */
package com.android.mcafee.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.mcafee.framework.databinding.AnimationLayoutBinding;
import com.android.mcafee.framework.databinding.PpsToolbarBinding;
import com.android.mcafee.identity.R;
import com.android.mcafee.widget.ImageView;
import com.android.mcafee.widget.LinearLayout;
import com.android.mcafee.widget.TextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPersonalInfoMonitorListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgFingerprint;

  /**
   * A nested binding, like toolbar, so views inside that included layout are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final AnimationLayoutBinding loadingDataAnim;

  @NonNull
  public final LinearLayout mainContainer;

  /**
   * By type, srl is the CoordinatorLayout; the SwipeRefreshLayout is swipeToRefresh.
   */
  @NonNull
  public final CoordinatorLayout srl;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PpsToolbarBinding toolbar;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvInfoAvailSubtitle;

  @NonNull
  public final TextView tvInfoAvailTitle;

  @NonNull
  public final TextView tvScannedEmail;

  @NonNull
  public final TextView tvUpdateDataTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding, and the
   * remaining arguments fill the public fields, which are final and so fixed for the binding's
   * life.
   */
  protected FragmentPersonalInfoMonitorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      ImageView imgFingerprint, AnimationLayoutBinding loadingDataAnim,
      LinearLayout mainContainer, CoordinatorLayout srl, SwipeRefreshLayout swipeToRefresh,
      TabLayout tabLayout, PpsToolbarBinding toolbar, LinearLayout topContainer,
      TextView tvInfoAvailSubtitle, TextView tvInfoAvailTitle, TextView tvScannedEmail,
      TextView tvUpdateDataTime, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.imgFingerprint = imgFingerprint;
    this.loadingDataAnim = loadingDataAnim;
    this.mainContainer = mainContainer;
    this.srl = srl;
    this.swipeToRefresh = swipeToRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.tvInfoAvailSubtitle = tvInfoAvailSubtitle;
    this.tvInfoAvailTitle = tvInfoAvailTitle;
    this.tvScannedEmail = tvScannedEmail;
    this.tvUpdateDataTime = tvUpdateDataTime;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPersonalInfoMonitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToParent
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalInfoMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent receives the inflated view inside the same
    // inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalInfoMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument gives the generic inflateInternal its return type, so no cast is
    // needed here, unlike in bind.
    return ViewDataBinding.<FragmentPersonalInfoMonitorListBinding>inflateInternal(inflater, R.layout.fragment_personal_info_monitor_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalInfoMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalInfoMonitorListBinding>inflateInternal(inflater, R.layout.fragment_personal_info_monitor_list, null, false, component);
  }

  public static FragmentPersonalInfoMonitorListBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalInfoMonitorListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The argument order (component, view, layout id) makes this call resolve to the static bind
    // inherited from ViewDataBinding, not to this class's bind(View, Object), so it does not
    // recurse.
    return (FragmentPersonalInfoMonitorListBinding)bind(component, view, R.layout.fragment_personal_info_monitor_list);
  }
}
