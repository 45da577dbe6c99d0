/*
 * Injects the mAppStateManager field of an ActionDeviceLicenseCheckStatus. The constructor and
 * create only keep the provider. injectMembers fetches an instance from it each time and assigns
 * it through the static injectMAppStateManager, which can also be called directly with an instance
 * from elsewhere.
 */
package com.android.mcafee.activation.DeviceLicenseSync.actions;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionDeviceLicenseCheckStatus_MembersInjector implements MembersInjector<ActionDeviceLicenseCheckStatus> {
    private final Provider<AppStateManager> appStateManagerProvider;

    public ActionDeviceLicenseCheckStatus_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
        this.appStateManagerProvider = appStateManagerProvider;
    }

    public static MembersInjector<ActionDeviceLicenseCheckStatus> create(Provider<AppStateManager> appStateManagerProvider) {
        return new ActionDeviceLicenseCheckStatus_MembersInjector(appStateManagerProvider);
    }

    @Override
    public void injectMembers(ActionDeviceLicenseCheckStatus action) {
        // Runs on an action that is already constructed, so the action's constructor cannot use
        // this field yet.
        injectMAppStateManager(action, this.appStateManagerProvider.get());
    }

    @InjectedFieldSignature("com.android.mcafee.activation.DeviceLicenseSync.actions.ActionDeviceLicenseCheckStatus.mAppStateManager")
    public static void injectMAppStateManager(ActionDeviceLicenseCheckStatus action, AppStateManager appStateManager) {
        // Plain field write with no null check.
        action.mAppStateManager = appStateManager;
    }
}
