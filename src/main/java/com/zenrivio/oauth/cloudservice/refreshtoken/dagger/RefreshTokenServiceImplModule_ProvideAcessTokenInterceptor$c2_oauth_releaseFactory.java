/*
 * Supplies the RefreshTokenInterceptor by passing an AccessTokenProvider and an AppStateManager to
 * the module's provideAcessTokenInterceptor$c2_oauth_release method. get() asks both providers in
 * order and then calls the static helper. The helper throws a NullPointerException if the module
 * returns null. The result has the same type that the OkHttpClient factory in this package takes
 * as input.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken.dagger;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.interceptor.RefreshTokenInterceptor;
import com.zenrivio.oauth.tokenproviders.AccessTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RefreshTokenServiceImplModule_ProvideAcessTokenInterceptor$c2_oauth_releaseFactory implements Factory<RefreshTokenInterceptor> {
  private final RefreshTokenServiceImplModule module;

  /**
   * This provider is resolved on every get() call, and its value becomes the first argument of the
   * module method.
   */
  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public RefreshTokenServiceImplModule_ProvideAcessTokenInterceptor$c2_oauth_releaseFactory(
      RefreshTokenServiceImplModule module, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.accessTokenProvider = accessTokenProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public RefreshTokenInterceptor get() {
    return provideAcessTokenInterceptor$c2_oauth_release(module, accessTokenProvider.get(), appStateManagerProvider.get());
  }

  public static RefreshTokenServiceImplModule_ProvideAcessTokenInterceptor$c2_oauth_releaseFactory create(
      RefreshTokenServiceImplModule module, Provider<AccessTokenProvider> accessTokenProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new RefreshTokenServiceImplModule_ProvideAcessTokenInterceptor$c2_oauth_releaseFactory(module, accessTokenProvider, appStateManagerProvider);
  }

  /**
   * The method is static, so a caller that holds both values and the module can get an interceptor
   * without any providers.
   */
  public static RefreshTokenInterceptor provideAcessTokenInterceptor$c2_oauth_release(
      RefreshTokenServiceImplModule instance, AccessTokenProvider accessTokenProvider,
      AppStateManager appStateManager) {
    // A null interceptor from the module stops injection here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAcessTokenInterceptor$c2_oauth_release(accessTokenProvider, appStateManager));
  }
}
