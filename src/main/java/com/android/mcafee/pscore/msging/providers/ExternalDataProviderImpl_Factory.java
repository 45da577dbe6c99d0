/*
 * Builds ExternalDataProviderImpl objects directly through their constructor from an
 * AppStateManager, a PermissionUtils and an Application. get() resolves the three providers on
 * each call and passes the results to newInstance, so every call returns a new object. create
 * wraps the providers in a factory, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.android.mcafee.pscore.msging.providers;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalDataProviderImpl_Factory implements Factory<ExternalDataProviderImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<Application> applicationProvider;

  public ExternalDataProviderImpl_Factory(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<Application> applicationProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExternalDataProviderImpl get() {
    // Unlike ProtectionScoreServiceImpl_Factory, the Application comes last here, following the
    // constructor's parameter order.
    return newInstance(appStateManagerProvider.get(), permissionUtilsProvider.get(), applicationProvider.get());
  }

  public static ExternalDataProviderImpl_Factory create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<Application> applicationProvider) {
    return new ExternalDataProviderImpl_Factory(appStateManagerProvider, permissionUtilsProvider, applicationProvider);
  }

  // No null checks are made; whatever the caller passes goes straight to the constructor.
  public static ExternalDataProviderImpl newInstance(AppStateManager appStateManager,
      PermissionUtils permissionUtils, Application application) {
    return new ExternalDataProviderImpl(appStateManager, permissionUtils, application);
  }
}
