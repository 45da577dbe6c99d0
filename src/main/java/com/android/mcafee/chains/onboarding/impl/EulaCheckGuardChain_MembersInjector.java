/*
 * Writes a LedgerManager into the mLedgerManager field of an EulaCheckGuardChain. The single
 * provider is kept from construction, asked once per injectMembers call, and its result goes
 * through the static setter by direct assignment.
 */
package com.android.mcafee.chains.onboarding.impl;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EulaCheckGuardChain_MembersInjector implements MembersInjector<EulaCheckGuardChain> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  public EulaCheckGuardChain_MembersInjector(Provider<LedgerManager> ledgerManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<EulaCheckGuardChain> create(
      Provider<LedgerManager> ledgerManagerProvider) {
    return new EulaCheckGuardChain_MembersInjector(ledgerManagerProvider);
  }

  /**
   * Each call makes a fresh get() and replaces whatever LedgerManager reference the field held
   * before.
   */
  @Override
  public void injectMembers(EulaCheckGuardChain instance) {
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  /**
   * Public and static, so callers can set the field directly without a provider; the field cannot
   * be private for this assignment to compile.
   */
  @InjectedFieldSignature("com.android.mcafee.chains.onboarding.impl.EulaCheckGuardChain.mLedgerManager")
  public static void injectMLedgerManager(EulaCheckGuardChain instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
