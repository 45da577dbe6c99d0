/*
 * Builds ScanLocationRequestViewModel objects for Dagger. Unlike the other view model factories
 * here, it needs a fourth dependency, PermissionUtils, besides the Application, AppStateManager
 * and FeatureManager. Providers for all four are stored when the factory is made. get() resolves
 * them and passes the results to newInstance, which calls the four-argument constructor.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels;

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
public final class ScanLocationRequestViewModel_Factory implements Factory<ScanLocationRequestViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * The extra provider for PermissionUtils; it is resolved last in get(), after the other three.
   */
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public ScanLocationRequestViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public ScanLocationRequestViewModel get() {
    // Java evaluates the four arguments left to right, so a failure in an earlier provider means
    // permissionUtilsProvider is never asked and no view model is built.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static ScanLocationRequestViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new ScanLocationRequestViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, permissionUtilsProvider);
  }

  public static ScanLocationRequestViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      PermissionUtils permissionUtils) {
    // Argument order is fixed: application, app state manager, feature manager, then permission
    // utils.
    return new ScanLocationRequestViewModel(application, appStateManager, featureManager, permissionUtils);
  }
}
