/*
 * Supplies the deviceLicenseSyncManager field of an ActionSyncDeviceLicense from a Dagger
 * provider. injectMembers resolves the provider once per call and hands the result to
 * injectDeviceLicenseSyncManager. That static setter writes the field directly and works without
 * this injector.
 */
package com.android.mcafee.activation.DeviceLicenseSync.actions;

import com.android.mcafee.activation.DeviceLicenseSync.DeviceLicenseSyncManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionSyncDeviceLicense_MembersInjector implements MembersInjector<ActionSyncDeviceLicense> {
    /**
     * Kept unresolved, so the manager is obtained only when injectMembers runs, not when the
     * injector is created.
     */
    private final Provider<DeviceLicenseSyncManager> deviceLicenseSyncManagerProvider;

    public ActionSyncDeviceLicense_MembersInjector(Provider<DeviceLicenseSyncManager> deviceLicenseSyncManagerProvider) {
        this.deviceLicenseSyncManagerProvider = deviceLicenseSyncManagerProvider;
    }

    public static MembersInjector<ActionSyncDeviceLicense> create(Provider<DeviceLicenseSyncManager> deviceLicenseSyncManagerProvider) {
        return new ActionSyncDeviceLicense_MembersInjector(deviceLicenseSyncManagerProvider);
    }

    @Override
    public void injectMembers(ActionSyncDeviceLicense action) {
        // Any exception from the provider propagates and leaves the field unset.
        injectDeviceLicenseSyncManager(action, this.deviceLicenseSyncManagerProvider.get());
    }

    @InjectedFieldSignature("com.android.mcafee.activation.DeviceLicenseSync.actions.ActionSyncDeviceLicense.deviceLicenseSyncManager")
    public static void injectDeviceLicenseSyncManager(ActionSyncDeviceLicense action, DeviceLicenseSyncManager deviceLicenseSyncManager) {
        // Stored as passed, with no null check, unlike the module factories, which use
        // checkNotNullFromProvides.
        action.deviceLicenseSyncManager = deviceLicenseSyncManager;
    }
}
