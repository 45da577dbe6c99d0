/*
 * Injects the one LedgerManager field of a ResetLedgerAction. The stored provider is queried
 * inside injectMembers, not in the constructor, so the value is whatever the provider yields at
 * injection time. The static injectMLedgerManager then writes it straight to the instance's field.
 */
package com.android.mcafee.ledger.action;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ResetLedgerAction_MembersInjector implements MembersInjector<ResetLedgerAction> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  public ResetLedgerAction_MembersInjector(Provider<LedgerManager> ledgerManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<ResetLedgerAction> create(
      Provider<LedgerManager> ledgerManagerProvider) {
    // Equivalent to calling the public constructor; it adds no caching or checks.
    return new ResetLedgerAction_MembersInjector(ledgerManagerProvider);
  }

  @Override
  public void injectMembers(ResetLedgerAction instance) {
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ledger.action.ResetLedgerAction.mLedgerManager")
  public static void injectMLedgerManager(ResetLedgerAction instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
