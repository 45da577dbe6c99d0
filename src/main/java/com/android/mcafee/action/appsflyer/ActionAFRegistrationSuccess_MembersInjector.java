/*
 * Injects the single mAppStateManager field of an ActionAFRegistrationSuccess. The provider passed
 * to create or the constructor is stored. Each injectMembers call obtains one instance from it and
 * assigns it through the static injectMAppStateManager.
 */
package com.android.mcafee.action.appsflyer;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionAFRegistrationSuccess_MembersInjector implements MembersInjector<ActionAFRegistrationSuccess> {
    private final Provider<AppStateManager> appStateManagerProvider;

    public ActionAFRegistrationSuccess_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
        this.appStateManagerProvider = appStateManagerProvider;
    }

    public static MembersInjector<ActionAFRegistrationSuccess> create(Provider<AppStateManager> appStateManagerProvider) {
        return new ActionAFRegistrationSuccess_MembersInjector(appStateManagerProvider);
    }

    @Override
    public void injectMembers(ActionAFRegistrationSuccess action) {
        // A new get per call means one injector used on several actions hands each whatever the
        // provider returns, shared or fresh according to its scope.
        injectMAppStateManager(action, this.appStateManagerProvider.get());
    }

    @InjectedFieldSignature("com.android.mcafee.action.appsflyer.ActionAFRegistrationSuccess.mAppStateManager")
    public static void injectMAppStateManager(ActionAFRegistrationSuccess action, AppStateManager appStateManager) {
        // Static, so the field can be set without a provider; it overwrites any value already
        // present.
        action.mAppStateManager = appStateManager;
    }
}
