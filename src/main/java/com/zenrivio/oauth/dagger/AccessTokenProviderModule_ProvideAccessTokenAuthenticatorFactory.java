/*
 * Supplies an AccessTokenAuthenticator by asking AccessTokenProviderModule to build one from four
 * dependencies. The constructor stores the module and one Provider per dependency. Each get() call
 * reads a value from every Provider and hands them to the static provideAccessTokenAuthenticator,
 * in the order application, app state manager, ledger manager, token factory. That static method
 * rejects a null result. get() keeps no instance between calls, so any single-instance behaviour
 * recorded by the Singleton scope metadata has to come from whatever wraps this factory.
 */
package com.zenrivio.oauth.dagger;

import android.app.Application;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is recorded as metadata only; nothing in this class enforces it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccessTokenProviderModule_ProvideAccessTokenAuthenticatorFactory implements Factory<AccessTokenAuthenticator> {
  private final AccessTokenProviderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public AccessTokenProviderModule_ProvideAccessTokenAuthenticatorFactory(
      AccessTokenProviderModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  @Override
  public AccessTokenAuthenticator get() {
    // All four Provider.get() calls are evaluated as arguments before the module method runs, so
    // an exception from any upstream Provider stops construction before the module is reached.
    return provideAccessTokenAuthenticator(module, applicationProvider.get(), appStateManagerProvider.get(), ledgerManagerProvider.get(), accessTokenFactoryProvider.get());
  }

  /**
   * Only wraps the given objects and resolves nothing, so the Providers need not be able to supply
   * values until get() is first called.
   */
  public static AccessTokenProviderModule_ProvideAccessTokenAuthenticatorFactory create(
      AccessTokenProviderModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    return new AccessTokenProviderModule_ProvideAccessTokenAuthenticatorFactory(module, applicationProvider, appStateManagerProvider, ledgerManagerProvider, accessTokenFactoryProvider);
  }

  public static AccessTokenAuthenticator provideAccessTokenAuthenticator(
      AccessTokenProviderModule instance, Application application, AppStateManager appStateManager,
      LedgerManager ledgerManager, AccessTokenFactory accessTokenFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null therefore never reaches code that depends on this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessTokenAuthenticator(application, appStateManager, ledgerManager, accessTokenFactory));
  }
}
