/*
 * Fills the two injectable fields of an ActionCheckAuth0LoggedOutNotification from Dagger
 * providers. The injector is built once, through create or the constructor, with a ledger provider
 * and an app-state provider. injectMembers then pulls one value from each provider and passes it
 * to the matching static setter, which assigns the field directly. The static setters also work on
 * their own to assign a single field without a provider.
 */
package com.zenrivio.oauth.action;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionCheckAuth0LoggedOutNotification_MembersInjector implements MembersInjector<ActionCheckAuth0LoggedOutNotification> {
  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionCheckAuth0LoggedOutNotification_MembersInjector(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionCheckAuth0LoggedOutNotification> create(
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionCheckAuth0LoggedOutNotification_MembersInjector(ledgerManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionCheckAuth0LoggedOutNotification instance) {
        // Each call asks both providers again, so whether instances share a ledger or app-state
        // object depends on how those providers were bound.
        injectLegderManager(instance, ledgerManagerProvider.get());
        injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.ActionCheckAuth0LoggedOutNotification.legderManager")
        public static void injectLegderManager(ActionCheckAuth0LoggedOutNotification instance,
      LedgerManager legderManager) {
    // Direct assignment means the target field must stay non-private and visible from this
    // package.
    instance.legderManager = legderManager;
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.ActionCheckAuth0LoggedOutNotification.appStateManager")
        public static void injectAppStateManager(ActionCheckAuth0LoggedOutNotification instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
