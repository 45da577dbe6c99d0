/*
 * Supplies an AccessTokenProvider by passing an AppStateManager to the module's
 * providesAccessTokenInterceptorImpl$c2_oauth_release method. get() resolves the AppStateManager
 * provider on each call. The static helper throws a NullPointerException if the module returns
 * null. The result is declared as the AccessTokenProvider type, so callers see only that type,
 * whatever class the module returns.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken.dagger;

import com.android.mcafee.storage.AppStateManager;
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
public final class RefreshTokenServiceImplModule_ProvidesAccessTokenInterceptorImpl$c2_oauth_releaseFactory implements Factory<AccessTokenProvider> {
  private final RefreshTokenServiceImplModule module;

  /**
   * This provider is the factory's only dependency besides the module, and it is asked for a value
   * again on every get() call.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public RefreshTokenServiceImplModule_ProvidesAccessTokenInterceptorImpl$c2_oauth_releaseFactory(
      RefreshTokenServiceImplModule module,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public AccessTokenProvider get() {
    return providesAccessTokenInterceptorImpl$c2_oauth_release(module, appStateManagerProvider.get());
  }

  public static RefreshTokenServiceImplModule_ProvidesAccessTokenInterceptorImpl$c2_oauth_releaseFactory create(
      RefreshTokenServiceImplModule module,
      Provider<AppStateManager> appStateManagerProvider) {
    return new RefreshTokenServiceImplModule_ProvidesAccessTokenInterceptorImpl$c2_oauth_releaseFactory(module, appStateManagerProvider);
  }

  /**
   * The method is static, so a caller with an AppStateManager and the module can get the token
   * provider without going through a Provider.
   */
  public static AccessTokenProvider providesAccessTokenInterceptorImpl$c2_oauth_release(
      RefreshTokenServiceImplModule instance, AppStateManager appStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccessTokenInterceptorImpl$c2_oauth_release(appStateManager));
  }
}
