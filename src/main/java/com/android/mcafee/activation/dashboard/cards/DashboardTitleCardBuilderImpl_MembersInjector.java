/*
 * Fills the LedgerManager field of a DashboardTitleCardBuilderImpl through Dagger's
 * MembersInjector contract. The stored Provider is read once per injectMembers call, and the
 * static helper writes the result straight into mLedgerManager.
 */
package com.android.mcafee.activation.dashboard.cards;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class DashboardTitleCardBuilderImpl_MembersInjector implements MembersInjector<DashboardTitleCardBuilderImpl> {
  private final Provider<LedgerManager> mLedgerManagerProvider;

  public DashboardTitleCardBuilderImpl_MembersInjector(
      Provider<LedgerManager> mLedgerManagerProvider) {
    this.mLedgerManagerProvider = mLedgerManagerProvider;
  }

  // Static factory equivalent to the public constructor. Both only keep the provider without
  // calling it, so no LedgerManager is obtained until injection.
  public static MembersInjector<DashboardTitleCardBuilderImpl> create(
      Provider<LedgerManager> mLedgerManagerProvider) {
    return new DashboardTitleCardBuilderImpl_MembersInjector(mLedgerManagerProvider);
  }

  @Override
  public void injectMembers(DashboardTitleCardBuilderImpl instance) {
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.dashboard.cards.DashboardTitleCardBuilderImpl.mLedgerManager")
  public static void injectMLedgerManager(DashboardTitleCardBuilderImpl instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
