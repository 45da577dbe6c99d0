/*
 * Fills the four injected fields of a SettingsFragment: its ViewModel factory, permission
 * utilities, flow state manager and app state manager. Each field has a provider stored at
 * construction, and injectMembers fetches one value from each and passes it to a static setter
 * that assigns the field directly. Because the setters write the fields without accessors, those
 * fields must remain reachable from this package.
 */
package com.android.mcafee.ui.dashboard.settings;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * The providers are only stored here and are read only inside injectMembers, so creating the
   * injector does not resolve any dependency.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Static alternative to the constructor that forwards the four providers unchanged and in the
   * same order.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, flowStateManagerProvider, appStateManagerProvider);}

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are set in this fixed order with one get call per provider per injection; if a get
    // throws, the fields after it keep their previous values.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMFlowStateManager(instance, flowStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.SettingsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Each setter writes exactly one field, so one dependency can be replaced without affecting
    // the other three.
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.SettingsFragment.mPermissionUtils")
  public static void injectMPermissionUtils(SettingsFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.SettingsFragment.mFlowStateManager")
  public static void injectMFlowStateManager(SettingsFragment instance,
      FlowStateManager mFlowStateManager) {
    instance.mFlowStateManager = mFlowStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.SettingsFragment.mAppStateManager")
  public static void injectMAppStateManager(SettingsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
