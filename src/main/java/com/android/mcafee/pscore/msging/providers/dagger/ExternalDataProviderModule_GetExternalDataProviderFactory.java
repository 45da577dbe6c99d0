/*
 * Builds an ExternalDataProvider by handing an AppStateManager, a PermissionUtils and the
 * Application to ExternalDataProviderModule.getExternalDataProvider. The three dependencies sit
 * behind Provider fields, which are set once in the constructor or through create(). get()
 * resolves all three on every call before it delegates to the static method. That method turns a
 * null result from the module into a NullPointerException.
 */
package com.android.mcafee.pscore.msging.providers.dagger;

import android.app.Application;

import com.android.mcafee.pscore.msging.providers.ExternalDataProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.pscore.dagger.PScoreMessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class ExternalDataProviderModule_GetExternalDataProviderFactory implements Factory<ExternalDataProvider> {
  /**
   * This module instance does the actual construction; it is kept so that every get() call can
   * delegate to it again.
   */
  private final ExternalDataProviderModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<Application> applicationProvider;

  public ExternalDataProviderModule_GetExternalDataProviderFactory(
      ExternalDataProviderModule module, Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExternalDataProvider get() {
    // The argument order must match getExternalDataProvider's parameters: app state, then
    // permissions, then application. Each provider is queried afresh for every get().
    return getExternalDataProvider(module, appStateManagerProvider.get(), permissionUtilsProvider.get(), applicationProvider.get());
  }

  public static ExternalDataProviderModule_GetExternalDataProviderFactory create(
      ExternalDataProviderModule module, Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<Application> applicationProvider) {
    return new ExternalDataProviderModule_GetExternalDataProviderFactory(module, appStateManagerProvider, permissionUtilsProvider, applicationProvider);
  }

  public static ExternalDataProvider getExternalDataProvider(ExternalDataProviderModule instance,
      AppStateManager appStateManager, PermissionUtils permissionUtils, Application application) {
    // A null return from the module method fails here with a NullPointerException instead of
    // reaching the classes that receive the injected value.
    return Preconditions.checkNotNullFromProvides(instance.getExternalDataProvider(appStateManager, permissionUtils, application));
  }
}
