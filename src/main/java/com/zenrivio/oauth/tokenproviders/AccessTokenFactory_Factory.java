/*
 * Builds AccessTokenFactory objects from seven collaborators, among them app state, the
 * refresh-token service, the custom-claims manager, the ledger, the Application and product
 * settings. get() resolves every Provider in constructor order and forwards the results to
 * newInstance, which calls the constructor directly. create() only stores the Providers, so
 * nothing is resolved until get() runs. The Singleton scope metadata marks this type as one
 * instance per component when the component caches it.
 */
package com.zenrivio.oauth.tokenproviders;

import android.app.Application;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.auth0.AuthOManager;
import com.zenrivio.oauth.cloudservice.auth0customclaims.Auth0CustomClaimsManager;
import com.zenrivio.oauth.cloudservice.refreshtoken.RefreshTokenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccessTokenFactory_Factory implements Factory<AccessTokenFactory> {
  /**
   * Each field holds a Provider rather than the object, so building the factory never forces any
   * dependency to be created.
   */
  private final Provider<AppStateManager> appStateManager;

  private final Provider<AuthOManager> authOManager;

  private final Provider<RefreshTokenService> refreshTokenService;

  private final Provider<Auth0CustomClaimsManager> auth0CustomClaimsManager;

  private final Provider<LedgerManager> ledgerManager;

  private final Provider<Application> application;

  private final Provider<ProductSettings> productSettings;

  public AccessTokenFactory_Factory(final Provider<AppStateManager> appStateManager,
      final Provider<AuthOManager> authOManager,
      final Provider<RefreshTokenService> refreshTokenService,
      final Provider<Auth0CustomClaimsManager> auth0CustomClaimsManager,
      final Provider<LedgerManager> ledgerManager, final Provider<Application> application,
      final Provider<ProductSettings> productSettings) {
    this.appStateManager = appStateManager;
    this.authOManager = authOManager;
    this.refreshTokenService = refreshTokenService;
    this.auth0CustomClaimsManager = auth0CustomClaimsManager;
    this.ledgerManager = ledgerManager;
    this.application = application;
    this.productSettings = productSettings;
  }

  @Override
  public AccessTokenFactory get() {
    // Argument order here matches the AccessTokenFactory constructor; the Providers are resolved
    // left to right on each call, so a dependency that throws stops the build before the later
    // ones are resolved.
    return newInstance(appStateManager.get(), authOManager.get(), refreshTokenService.get(), auth0CustomClaimsManager.get(), ledgerManager.get(), application.get(), productSettings.get());
  }

  public static AccessTokenFactory_Factory create(final Provider<AppStateManager> appStateManager,
      final Provider<AuthOManager> authOManager,
      final Provider<RefreshTokenService> refreshTokenService,
      final Provider<Auth0CustomClaimsManager> auth0CustomClaimsManager,
      final Provider<LedgerManager> ledgerManager, final Provider<Application> application,
      final Provider<ProductSettings> productSettings) {
    return new AccessTokenFactory_Factory(appStateManager, authOManager, refreshTokenService, auth0CustomClaimsManager, ledgerManager, application, productSettings);
  }

  /**
   * Lets code that already holds the seven objects build an AccessTokenFactory without going
   * through Providers.
   */
  public static AccessTokenFactory newInstance(AppStateManager appStateManager,
      AuthOManager authOManager, RefreshTokenService refreshTokenService,
      Auth0CustomClaimsManager auth0CustomClaimsManager, LedgerManager ledgerManager,
      Application application, ProductSettings productSettings) {
    return new AccessTokenFactory(appStateManager, authOManager, refreshTokenService, auth0CustomClaimsManager, ledgerManager, application, productSettings);
  }
}
