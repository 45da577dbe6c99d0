/*
 * Sets the LedgerManager into a LogoutEvent by writing its mLedgerManager field directly, because
 * LogoutEvent receives that dependency as a field rather than through a constructor. The Provider
 * is read on each injectMembers call.
 */
package com.zenrivio.oauth.event;

import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LogoutEvent_MembersInjector implements MembersInjector<LogoutEvent> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  public LogoutEvent_MembersInjector(Provider<LedgerManager> ledgerManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  public static MembersInjector<LogoutEvent> create(
      Provider<LedgerManager> ledgerManagerProvider) {
    return new LogoutEvent_MembersInjector(ledgerManagerProvider);
  }

  @Override
  public void injectMembers(LogoutEvent instance) {
    // Each injection reads the Provider again, so two events injected one after another get
    // whatever the Provider returns at each call.
    injectMLedgerManager(instance, ledgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.event.LogoutEvent.mLedgerManager")
  public static void injectMLedgerManager(LogoutEvent instance, LedgerManager mLedgerManager) {
    // The field must be visible to this package for this direct assignment to compile; making it
    // private would break injection.
    instance.mLedgerManager = mLedgerManager;
  }
}
