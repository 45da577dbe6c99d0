/*
 * Populates the mAppStateManager and mLedgerManager fields of an ActionSetAppsFlyerCustomerID. The
 * two providers are kept from construction. injectMembers resolves both, app state first, and
 * passes each value to its own static setter. Each setter touches only one field, so a caller can
 * set one dependency without the other.
 */
package com.android.mcafee.action.appsflyer;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionSetAppsFlyerCustomerID_MembersInjector implements MembersInjector<ActionSetAppsFlyerCustomerID> {
    /**
     * Held as a Provider rather than an instance, so resolution waits until injectMembers and
     * follows the provider's scope.
     */
    private final Provider<AppStateManager> appStateManagerProvider;
    private final Provider<LedgerManager> ledgerManagerProvider;

    public ActionSetAppsFlyerCustomerID_MembersInjector(Provider<AppStateManager> appStateManagerProvider, Provider<LedgerManager> ledgerManagerProvider) {
        this.appStateManagerProvider = appStateManagerProvider;
        this.ledgerManagerProvider = ledgerManagerProvider;
    }

    public static MembersInjector<ActionSetAppsFlyerCustomerID> create(Provider<AppStateManager> appStateManagerProvider, Provider<LedgerManager> ledgerManagerProvider) {
        return new ActionSetAppsFlyerCustomerID_MembersInjector(appStateManagerProvider, ledgerManagerProvider);
    }

    @Override
    public void injectMembers(ActionSetAppsFlyerCustomerID action) {
        // Order matters only on failure: a throwing app-state provider stops injection before the
        // ledger manager is ever fetched.
        injectMAppStateManager(action, this.appStateManagerProvider.get());
        injectMLedgerManager(action, this.ledgerManagerProvider.get());
    }

    @InjectedFieldSignature("com.android.mcafee.action.appsflyer.ActionSetAppsFlyerCustomerID.mAppStateManager")
    public static void injectMAppStateManager(ActionSetAppsFlyerCustomerID action, AppStateManager appStateManager) {
        action.mAppStateManager = appStateManager;
    }

    @InjectedFieldSignature("com.android.mcafee.action.appsflyer.ActionSetAppsFlyerCustomerID.mLedgerManager")
    public static void injectMLedgerManager(ActionSetAppsFlyerCustomerID action, LedgerManager ledgerManager) {
        // Overwrites any ledger manager the action already holds, including with null.
        action.mLedgerManager = ledgerManager;
    }
}
