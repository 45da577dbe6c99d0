/*
 * Supplies the mLedgerManager field of an already constructed
 * BackgroundMMSToM1AUpgradeOrchestrator from a LedgerManager provider given at construction.
 * injectMembers fetches one value and passes it to the static injectMLedgerManager, which only
 * assigns the field and can also be called on its own.
 */
package com.android.mcafee.orchestration.onboarding;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BackgroundMMSToM1AUpgradeOrchestrator_MembersInjector implements MembersInjector<BackgroundMMSToM1AUpgradeOrchestrator> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  public BackgroundMMSToM1AUpgradeOrchestrator_MembersInjector(
      Provider<LedgerManager> ledgerManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<BackgroundMMSToM1AUpgradeOrchestrator> create(
      Provider<LedgerManager> ledgerManagerProvider) {
    return new BackgroundMMSToM1AUpgradeOrchestrator_MembersInjector(ledgerManagerProvider);
  }

  @Override
  public void injectMembers(BackgroundMMSToM1AUpgradeOrchestrator instance) {
    // There is one get() per call, so injecting the same object again replaces the field with the
    // provider's current result.
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.orchestration.onboarding.BackgroundMMSToM1AUpgradeOrchestrator.mLedgerManager")
  public static void injectMLedgerManager(BackgroundMMSToM1AUpgradeOrchestrator instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
