/*
 * Supplies the ExternalDataProviders binding by delegating to
 * ExternalDataProviderModule.getExternalDataProvider with the current user-info and app-state
 * objects. get() resolves both Providers, then the static helper calls the module and rejects a
 * null result. The scope metadata names OauthScope, so any caching of the result is left to the
 * component that holds this factory.
 */
package com.zenrivio.oauth.providers.dagger;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.providers.ExternalDataProviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.oauth.dagger.OauthScope")
@QualifierMetadata
@DaggerGenerated
public final class ExternalDataProviderModule_GetExternalDataProviderFactory implements Factory<ExternalDataProviders> {
  private final ExternalDataProviderModule module;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AppStateManager> appStateManager;

  public ExternalDataProviderModule_GetExternalDataProviderFactory(
      final ExternalDataProviderModule module,
      final Provider<UserInfoProvider> userInfoProvider,
      final Provider<AppStateManager> appStateManager) {
    this.module = module;
    this.userInfoProvider = userInfoProvider;
    this.appStateManager = appStateManager;
  }

  @Override
  public ExternalDataProviders get() {
    // The module is kept as a field rather than resolved through a Provider because the providing
    // method is an instance method on that module.
    return getExternalDataProvider(module, userInfoProvider.get(), appStateManager.get());
  }

  public static ExternalDataProviderModule_GetExternalDataProviderFactory create(
      final ExternalDataProviderModule module,
      final Provider<UserInfoProvider> userInfoProvider,
      final Provider<AppStateManager> appStateManager) {
    return new ExternalDataProviderModule_GetExternalDataProviderFactory(module, userInfoProvider, appStateManager);
  }

  public static ExternalDataProviders getExternalDataProvider(ExternalDataProviderModule module,
      UserInfoProvider userInfoProvider, AppStateManager appStateManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this binding never yields null to its consumers.
    return Preconditions.checkNotNullFromProvides(module.getExternalDataProvider(userInfoProvider, appStateManager));
  }
}
