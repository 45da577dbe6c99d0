/*
 * Exposes the ExternalDataProvider made by ExternalDataProviderModule.getExternalDataProvider as
 * an injectable binding. get resolves an AppStateManager and a UserInfoProvider from the providers
 * at call time and passes them, with the stored module, to the static getExternalDataProvider.
 * That method calls the module and checks the result with Preconditions.checkNotNullFromProvides,
 * so a null from the module raises an exception at this point. create only stores its three
 * arguments, and nothing is resolved until get runs.
 */
package com.android.mcafee.identity.providers.dagger;

import com.android.mcafee.identity.providers.ExternalDataProvider;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalDataProviderModule_GetExternalDataProviderFactory implements Factory<ExternalDataProvider> {
  private final ExternalDataProviderModule externalDataProviderModule;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public ExternalDataProviderModule_GetExternalDataProviderFactory(
      ExternalDataProviderModule externalDataProviderModule,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.externalDataProviderModule = externalDataProviderModule;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public ExternalDataProvider get() {
    // Asks for a new pair of dependencies on every call, so each call also runs the module method
    // again.
    return getExternalDataProvider(externalDataProviderModule, appStateManagerProvider.get(), userInfoProvider.get());
  }

  public static ExternalDataProviderModule_GetExternalDataProviderFactory create(
      ExternalDataProviderModule externalDataProviderModule,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new ExternalDataProviderModule_GetExternalDataProviderFactory(externalDataProviderModule, appStateManagerProvider, userInfoProvider);
  }

  public static ExternalDataProvider getExternalDataProvider(
      ExternalDataProviderModule externalDataProviderModule, AppStateManager appStateManager,
      UserInfoProvider userInfoProvider) {
    return Preconditions.checkNotNullFromProvides(externalDataProviderModule.getExternalDataProvider(appStateManager, userInfoProvider));
  }
}
