/*
 * Dagger-generated factory that builds an ExternalDataProviderImpl from a single LedgerManager
 * dependency. get() asks its provider for a LedgerManager on every call and hands it to
 * newInstance, so whether that value is shared or fresh is decided by the provider passed to
 * create, not here.
 */
package com.zenrivio.android.analytics.providers;

import com.android.mcafee.ledger.LedgerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalDataProviderImpl_Factory implements Factory<ExternalDataProviderImpl> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  public ExternalDataProviderImpl_Factory(Provider<LedgerManager> ledgerManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  @Override
  public ExternalDataProviderImpl get() {
    return newInstance(ledgerManagerProvider.get());
  }

  public static ExternalDataProviderImpl_Factory create(
      Provider<LedgerManager> ledgerManagerProvider) {
    return new ExternalDataProviderImpl_Factory(ledgerManagerProvider);
  }

  /**
   * Static path for callers that already hold a LedgerManager, skipping the provider entirely.
   */
  public static ExternalDataProviderImpl newInstance(LedgerManager ledgerManager) {
    return new ExternalDataProviderImpl(ledgerManager);
  }
}
