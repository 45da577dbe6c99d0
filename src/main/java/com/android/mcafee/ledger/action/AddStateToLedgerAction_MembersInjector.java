/*
 * Sets the single LedgerManager field of an AddStateToLedgerAction from a provider held since
 * construction. injectMembers asks the provider for a value on every call and passes it to the
 * static injectMLedgerManager. That method assigns the field directly and can also be called on
 * its own with any instance.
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
public final class AddStateToLedgerAction_MembersInjector implements MembersInjector<AddStateToLedgerAction> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  public AddStateToLedgerAction_MembersInjector(Provider<LedgerManager> ledgerManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<AddStateToLedgerAction> create(
      Provider<LedgerManager> ledgerManagerProvider) {
    return new AddStateToLedgerAction_MembersInjector(ledgerManagerProvider);
  }

  @Override
  public void injectMembers(AddStateToLedgerAction instance) {
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ledger.action.AddStateToLedgerAction.mLedgerManager")
  public static void injectMLedgerManager(AddStateToLedgerAction instance,
      LedgerManager mLedgerManager) {
    // Replaces any earlier value, including one set by a previous injection.
    instance.mLedgerManager = mLedgerManager;
  }
}
