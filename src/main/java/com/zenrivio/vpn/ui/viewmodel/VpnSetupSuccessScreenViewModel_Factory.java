/*
 * Builds VpnSetupSuccessScreenViewModel objects for Dagger. The application, app state manager and
 * permission utilities go through the constructor, and then a FeatureManager and a second
 * AppStateManager are assigned as fields. get() calls newInstance with the three constructor
 * values and passes the result to the members injector's two static setters, feature manager
 * first, before returning it. The providers are fixed at construction or through create, and every
 * get() call produces a new view model.
 */
package com.zenrivio.vpn.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnSetupSuccessScreenViewModel_Factory implements Factory<VpnSetupSuccessScreenViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> mFeatureManagerProvider;

  /**
   * Second AppStateManager provider, kept apart from appStateManagerProvider; it feeds the
   * mAppStateManager field instead of the constructor, and whether the two give the same object
   * depends on how each provider is bound.
   */
  private final Provider<AppStateManager> mAppStateManagerProvider;

  public VpnSetupSuccessScreenViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> mFeatureManagerProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.mFeatureManagerProvider = mFeatureManagerProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  @Override
  public VpnSetupSuccessScreenViewModel get() {
    // The constructor runs before either field is set, so mFeatureManager and mAppStateManager are
    // not yet assigned by this factory while it executes.
    VpnSetupSuccessScreenViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get());
    VpnSetupSuccessScreenViewModel_MembersInjector.injectMFeatureManager(instance, mFeatureManagerProvider.get());
    VpnSetupSuccessScreenViewModel_MembersInjector.injectMAppStateManager(instance, mAppStateManagerProvider.get());
    return instance;
  }

  public static VpnSetupSuccessScreenViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> mFeatureManagerProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new VpnSetupSuccessScreenViewModel_Factory(applicationProvider, appStateManagerProvider, permissionUtilsProvider, mFeatureManagerProvider, mAppStateManagerProvider);
  }

  public static VpnSetupSuccessScreenViewModel newInstance(Application application,
      AppStateManager appStateManager, PermissionUtils permissionUtils) {
    return new VpnSetupSuccessScreenViewModel(application, appStateManager, permissionUtils);
  }
}
