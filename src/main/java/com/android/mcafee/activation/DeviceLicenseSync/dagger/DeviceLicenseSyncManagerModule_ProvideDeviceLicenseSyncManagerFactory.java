/*
 * Dagger factory building a DeviceLicenseSyncManager from the Application, the
 * DeviceLicenseSyncApi and an ExternalDataProvider. create and the constructor store the module
 * and three providers. Each get resolves the three providers in that order and calls the static
 * provideDeviceLicenseSyncManager. That method delegates to the module and throws if the module
 * returns null, and it lets the same construction run with instances obtained outside Dagger.
 */
package com.android.mcafee.activation.DeviceLicenseSync.dagger;

import android.app.Application;

import com.android.mcafee.activation.DeviceLicenseSync.DeviceLicenseSyncManager;
import com.android.mcafee.activation.DeviceLicenseSync.cloudservice.DeviceLicenseSyncApi;
import com.android.mcafee.activation.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceLicenseSyncManagerModule_ProvideDeviceLicenseSyncManagerFactory implements Factory<DeviceLicenseSyncManager> {
    /**
     * Fields are declared in a different order from the constructor parameters; callers must
     * follow the constructor's order: module, application, api, external data provider.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<DeviceLicenseSyncApi> deviceLicenseSyncApiProvider;
    /**
     * Passed as an instance, so any state the module carries is shared by every get.
     */
    private final DeviceLicenseSyncManagerModule module;
    private final Provider<ExternalDataProvider> externalDataProviderProvider;

    public static DeviceLicenseSyncManagerModule_ProvideDeviceLicenseSyncManagerFactory create(DeviceLicenseSyncManagerModule module, Provider<Application> applicationProvider, Provider<DeviceLicenseSyncApi> deviceLicenseSyncApiProvider, Provider<ExternalDataProvider> externalDataProviderProvider) {
        return new  DeviceLicenseSyncManagerModule_ProvideDeviceLicenseSyncManagerFactory(module, applicationProvider, deviceLicenseSyncApiProvider, externalDataProviderProvider);
    }

    public static DeviceLicenseSyncManager provideDeviceLicenseSyncManager(DeviceLicenseSyncManagerModule module, Application application, DeviceLicenseSyncApi deviceLicenseSyncApi, ExternalDataProvider externalDataProvider) {
        // Throws a NullPointerException when the module returns null, so a missing manager fails
        // at provision time rather than later at its use.
        return Preconditions.checkNotNullFromProvides(module.provideDeviceLicenseSyncManager(application, deviceLicenseSyncApi, externalDataProvider));
    }

    public DeviceLicenseSyncManagerModule_ProvideDeviceLicenseSyncManagerFactory(DeviceLicenseSyncManagerModule module, Provider<Application> applicationProvider, Provider<DeviceLicenseSyncApi> deviceLicenseSyncApiProvider, Provider<ExternalDataProvider> externalDataProviderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.deviceLicenseSyncApiProvider = deviceLicenseSyncApiProvider;
        this.externalDataProviderProvider = externalDataProviderProvider;
    }

    @Override
    public DeviceLicenseSyncManager get() {
        // Each call resolves its providers again and calls into the module again; sharing one
        // manager depends on scoping applied outside this factory.
        return provideDeviceLicenseSyncManager(this.module, this.applicationProvider.get(), this.deviceLicenseSyncApiProvider.get(), this.externalDataProviderProvider.get());
    }
}
