/*
 * Builds AccessTokenProviderImpl objects from the Application, app state, the refresh-token
 * service and the ledger. get() resolves the four Providers and passes them to newInstance, which
 * invokes the constructor. The empty scope metadata declares no scope, so each get() returns a new
 * AccessTokenProviderImpl, unlike the Singleton-marked AccessTokenFactory.
 */
package com.zenrivio.oauth.tokenproviders;

import android.app.Application;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.cloudservice.refreshtoken.RefreshTokenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccessTokenProviderImpl_Factory implements Factory<AccessTokenProviderImpl> {
  /**
   * Providers are stored unresolved; the constructor does nothing beyond keeping them.
   */
  private final Provider<Application> application;

  private final Provider<AppStateManager> appStateManager;

  private final Provider<RefreshTokenService> refreshTokenService;

  private final Provider<LedgerManager> ledgerManager;

  public AccessTokenProviderImpl_Factory(final Provider<Application> application,
      final Provider<AppStateManager> appStateManager,
      final Provider<RefreshTokenService> refreshTokenService,
      final Provider<LedgerManager> ledgerManager) {
    this.application = application;
    this.appStateManager = appStateManager;
    this.refreshTokenService = refreshTokenService;
    this.ledgerManager = ledgerManager;
  }

  @Override
  public AccessTokenProviderImpl get() {
    // Each call resolves all four Providers afresh, left to right, so a new instance may receive
    // new or shared dependencies depending on how each one is bound.
    return newInstance(application.get(), appStateManager.get(), refreshTokenService.get(), ledgerManager.get());
  }

  public static AccessTokenProviderImpl_Factory create(final Provider<Application> application,
      final Provider<AppStateManager> appStateManager,
      final Provider<RefreshTokenService> refreshTokenService,
      final Provider<LedgerManager> ledgerManager) {
    return new AccessTokenProviderImpl_Factory(application, appStateManager, refreshTokenService, ledgerManager);
  }

  public static AccessTokenProviderImpl newInstance(Application application,
      AppStateManager appStateManager, RefreshTokenService refreshTokenService,
      LedgerManager ledgerManager) {
    return new AccessTokenProviderImpl(application, appStateManager, refreshTokenService, ledgerManager);
  }
}
