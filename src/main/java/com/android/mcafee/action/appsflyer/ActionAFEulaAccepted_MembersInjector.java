/*
 * Fills two injected fields of an ActionAFEulaAccepted, mAppStateManager and mLedgerManager, from
 * providers held since construction. create and the constructor only store the providers, and
 * nothing is fetched until injectMembers runs. injectMembers calls get on each provider and passes
 * each result to its own static setter. Those setters write the fields directly and can be used
 * alone.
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
public final class ActionAFEulaAccepted_MembersInjector implements MembersInjector<ActionAFEulaAccepted> {
    /**
     * Resolved afresh on each injectMembers call rather than once at construction.
     */
    private final Provider<AppStateManager> appStateManagerProvider;
    private final Provider<LedgerManager> ledgerManagerProvider;

    public ActionAFEulaAccepted_MembersInjector(Provider<AppStateManager> appStateManagerProvider, Provider<LedgerManager> ledgerManagerProvider) {
        this.appStateManagerProvider = appStateManagerProvider;
        this.ledgerManagerProvider = ledgerManagerProvider;
    }

    public static MembersInjector<ActionAFEulaAccepted> create(Provider<AppStateManager> appStateManagerProvider, Provider<LedgerManager> ledgerManagerProvider) {
        return new ActionAFEulaAccepted_MembersInjector(appStateManagerProvider, ledgerManagerProvider);
    }

    @Override
    public void injectMembers(ActionAFEulaAccepted action) {
        // App state is fetched and assigned before the ledger manager, so if the first get throws,
        // the ledger field is left untouched.
        injectMAppStateManager(action, this.appStateManagerProvider.get());
        injectMLedgerManager(action, this.ledgerManagerProvider.get());
    }

    @InjectedFieldSignature("com.android.mcafee.action.appsflyer.ActionAFEulaAccepted.mAppStateManager")
    public static void injectMAppStateManager(ActionAFEulaAccepted action, AppStateManager appStateManager) {
        action.mAppStateManager = appStateManager;
    }

    @InjectedFieldSignature("com.android.mcafee.action.appsflyer.ActionAFEulaAccepted.mLedgerManager")
    public static void injectMLedgerManager(ActionAFEulaAccepted action, LedgerManager ledgerManager) {
        // Assigns without checks, so a null argument leaves the field null.
        action.mLedgerManager = ledgerManager;
    }
}
