/*
 * Supplies the ExternalDataProvider by passing a LedgerManager to the module's
 * getExternalDataProvider method. get fetches the ledger manager from its provider and calls the
 * static getExternalDataProvider, which rejects a null result. The ScopeMetadata annotation names
 * no scope, and the factory caches nothing, so each get builds its result through the module
 * again.
 */
package com.zenrivio.android.analytics.dagger;

import com.android.mcafee.ledger.LedgerManager;
import com.zenrivio.android.analytics.providers.ExternalDataProvider;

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

  /**
   * Read on every get; no LedgerManager is requested until a provider is needed.
   */
  private final Provider<LedgerManager> ledgerManagerProvider;

  public ExternalDataProviderModule_GetExternalDataProviderFactory(
      ExternalDataProviderModule externalDataProviderModule,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.externalDataProviderModule = externalDataProviderModule;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  @Override
  public ExternalDataProvider get() {
    // Each call yields whatever the module returns for the current ledger manager, with no reuse
    // of an earlier result.
    return getExternalDataProvider(externalDataProviderModule, ledgerManagerProvider.get());
  }

  public static ExternalDataProviderModule_GetExternalDataProviderFactory create(
      ExternalDataProviderModule externalDataProviderModule,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new ExternalDataProviderModule_GetExternalDataProviderFactory(externalDataProviderModule, ledgerManagerProvider);
  }

  public static ExternalDataProvider getExternalDataProvider(
      ExternalDataProviderModule instance, LedgerManager ledgerManager) {
    // A null return from the module throws NullPointerException here, so injected actions never
    // receive a null external data provider through this path.
    return Preconditions.checkNotNullFromProvides(instance.getExternalDataProvider(ledgerManager));
  }
}
