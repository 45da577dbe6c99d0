/*
 * Supplies an AccessTokenInterceptor through
 * AccessTokenProviderModule.provideAccessTokenInterceptor. It draws an AccessTokenFactory and an
 * AppStateManager from its stored Providers on each get() call. The result is null-checked, and
 * under the Singleton scope metadata it is held by whatever wraps this factory rather than here.
 * AccessTokenInterceptor_Factory builds the same type by calling the constructor directly, so
 * which of the two paths is used decides whether module logic runs.
 */
package com.zenrivio.oauth.dagger;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccessTokenProviderModule_ProvideAccessTokenInterceptorFactory implements Factory<AccessTokenInterceptor> {
  private final AccessTokenProviderModule module;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AccessTokenProviderModule_ProvideAccessTokenInterceptorFactory(
      AccessTokenProviderModule module,
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    // The token factory is resolved before the app state manager, matching the parameter order of
    // the module method.
    return provideAccessTokenInterceptor(module, accessTokenFactoryProvider.get(), appStateManagerProvider.get());
  }

  public static AccessTokenProviderModule_ProvideAccessTokenInterceptorFactory create(
      AccessTokenProviderModule module,
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AccessTokenProviderModule_ProvideAccessTokenInterceptorFactory(module, accessTokenFactoryProvider, appStateManagerProvider);
  }

  public static AccessTokenInterceptor provideAccessTokenInterceptor(
      AccessTokenProviderModule instance, AccessTokenFactory accessTokenFactory,
      AppStateManager appStateManager) {
    // Fails fast with a NullPointerException when the module returns null, instead of handing null
    // to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenInterceptor(accessTokenFactory, appStateManager));
  }
}
