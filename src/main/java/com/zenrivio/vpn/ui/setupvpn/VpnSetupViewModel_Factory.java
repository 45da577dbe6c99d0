/*
 * Builds VpnSetupViewModel instances purely through the constructor. get pulls the application,
 * app state manager and permission utils from their Providers and passes them, in that order, to
 * newInstance. newInstance calls the constructor. No fields are set afterwards, so the view model
 * is complete once the constructor returns.
 */
package com.zenrivio.vpn.ui.setupvpn;

import android.app.Application;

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
public final class VpnSetupViewModel_Factory implements Factory<VpnSetupViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public VpnSetupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public VpnSetupViewModel get() {
    // Each call builds a new view model and queries all three Providers again. Nothing is cached
    // here.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static VpnSetupViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new VpnSetupViewModel_Factory(applicationProvider, appStateManagerProvider, permissionUtilsProvider);
  }

  /**
   * Argument order must match the VpnSetupViewModel constructor exactly. Callers may use this
   * directly to build the view model with values they already hold.
   */
  public static VpnSetupViewModel newInstance(Application application,
      AppStateManager appStateManager, PermissionUtils permissionUtils) {
    return new VpnSetupViewModel(application, appStateManager, permissionUtils);
  }
}
