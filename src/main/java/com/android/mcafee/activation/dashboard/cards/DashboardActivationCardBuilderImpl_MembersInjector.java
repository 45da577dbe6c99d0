/*
 * Fills the LedgerManager field of a DashboardActivationCardBuilderImpl through Dagger's
 * MembersInjector contract. The injector keeps one Provider. Each injectMembers call pulls a value
 * from it and hands it to the static helper, which writes the field directly; the helper can also
 * be called on its own with a value already in hand.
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
public final class DashboardActivationCardBuilderImpl_MembersInjector implements MembersInjector<DashboardActivationCardBuilderImpl> {
  private final Provider<LedgerManager> mLedgerManagerProvider;

  public DashboardActivationCardBuilderImpl_MembersInjector(
      Provider<LedgerManager> mLedgerManagerProvider) {
    this.mLedgerManagerProvider = mLedgerManagerProvider;
  }

  public static MembersInjector<DashboardActivationCardBuilderImpl> create(
      Provider<LedgerManager> mLedgerManagerProvider) {
    return new DashboardActivationCardBuilderImpl_MembersInjector(mLedgerManagerProvider);
  }

  @Override
  public void injectMembers(DashboardActivationCardBuilderImpl instance) {
    // The provider is queried on every call, so whether two instances share a LedgerManager
    // depends on how that provider is scoped.
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.dashboard.cards.DashboardActivationCardBuilderImpl.mLedgerManager")
  public static void injectMLedgerManager(DashboardActivationCardBuilderImpl instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
