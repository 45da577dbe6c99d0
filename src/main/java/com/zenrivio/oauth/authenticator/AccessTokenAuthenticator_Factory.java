/*
 * Assembles AccessTokenAuthenticator objects for Dagger from the Application, AppStateManager,
 * LedgerManager and AccessTokenFactory supplied through four providers. create stores the
 * providers once. get then resolves all four and passes them to newInstance, which only calls the
 * constructor with the arguments in the same order. No scope is recorded in the metadata, so every
 * get yields a separate authenticator with freshly requested dependencies.
 */
package com.zenrivio.oauth.authenticator;

import android.app.Application;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccessTokenAuthenticator_Factory implements Factory<AccessTokenAuthenticator> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public AccessTokenAuthenticator_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  @Override
  public AccessTokenAuthenticator get() {
    // Java evaluates these arguments left to right, so the Application is obtained first. An
    // exception from any provider aborts the call before the constructor runs or the later
    // providers are asked.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), ledgerManagerProvider.get(), accessTokenFactoryProvider.get());
  }

  public static AccessTokenAuthenticator_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    return new AccessTokenAuthenticator_Factory(applicationProvider, appStateManagerProvider, ledgerManagerProvider, accessTokenFactoryProvider);
  }

  public static AccessTokenAuthenticator newInstance(Application application,
      AppStateManager appStateManager, LedgerManager ledgerManager,
      AccessTokenFactory accessTokenFactory) {
    return new AccessTokenAuthenticator(application, appStateManager, ledgerManager, accessTokenFactory);
  }
}
