/*
 * Fills the single injected field of SMBIdentityDashboardCardBuilderImpl, its ledger manager, from
 * a provider. create wraps the constructor, and injectMembers resolves the provider once per call
 * and passes the value to the static setter. The setter writes the field directly, so the field
 * must be visible in this package.
 */
package com.android.mcafee.identity.dashboard.cards;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMBIdentityDashboardCardBuilderImpl_MembersInjector implements MembersInjector<SMBIdentityDashboardCardBuilderImpl> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  public SMBIdentityDashboardCardBuilderImpl_MembersInjector(
      Provider<LedgerManager> ledgerManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<SMBIdentityDashboardCardBuilderImpl> create(
      Provider<LedgerManager> ledgerManagerProvider) {
    return new SMBIdentityDashboardCardBuilderImpl_MembersInjector(ledgerManagerProvider);
  }

  // Each call to injectMembers calls get() again, so repeated injection overwrites mLedgerManager
  // with whatever the provider returns at that time.
  @Override
  public void injectMembers(SMBIdentityDashboardCardBuilderImpl instance) {
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.dashboard.cards.SMBIdentityDashboardCardBuilderImpl.mLedgerManager")
  public static void injectMLedgerManager(SMBIdentityDashboardCardBuilderImpl instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
