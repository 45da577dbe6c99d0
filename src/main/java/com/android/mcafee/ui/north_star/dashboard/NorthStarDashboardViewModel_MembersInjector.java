/*
 * Writes the LedgerManager into NorthStarDashboardViewModel's mLedgerManager field. It works
 * either as a MembersInjector, whose injectMembers reads the provider, or through the static
 * setter alone. NorthStarDashboardViewModel_Factory uses the static setter directly after
 * construction.
 */
package com.android.mcafee.ui.north_star.dashboard;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NorthStarDashboardViewModel_MembersInjector implements MembersInjector<NorthStarDashboardViewModel> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  public NorthStarDashboardViewModel_MembersInjector(
      Provider<LedgerManager> ledgerManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<NorthStarDashboardViewModel> create(
      Provider<LedgerManager> ledgerManagerProvider) {
    return new NorthStarDashboardViewModel_MembersInjector(ledgerManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarDashboardViewModel instance) {
    // Reads the provider on each call, so injecting the same view model twice replaces the field
    // with the provider's newest value.
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardViewModel.mLedgerManager")
  public static void injectMLedgerManager(NorthStarDashboardViewModel instance,
      LedgerManager mLedgerManager) {
    // The field must not be private, since it is assigned from this separate class in the same
    // package.
    instance.mLedgerManager = mLedgerManager;
  }
}
