/*
 * Dagger factory producing a DeviceLicenseSyncApi from a Retrofit instance. get resolves Retrofit
 * from its provider and passes it, with the module, to the static provideDeviceLicenseSyncApi.
 * That method delegates to the module's method and rejects a null result.
 */
package com.android.mcafee.activation.DeviceLicenseSync.dagger;

import com.android.mcafee.activation.DeviceLicenseSync.cloudservice.DeviceLicenseSyncApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DeviceLicenseSyncManagerModule_ProvideDeviceLicenseSyncApiFactory implements Factory<DeviceLicenseSyncApi> {
    /**
     * The module whose provideDeviceLicenseSyncApi does the actual construction; it is held
     * directly rather than through a provider.
     */
    private final DeviceLicenseSyncManagerModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DeviceLicenseSyncManagerModule_ProvideDeviceLicenseSyncApiFactory(DeviceLicenseSyncManagerModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static DeviceLicenseSyncManagerModule_ProvideDeviceLicenseSyncApiFactory create(DeviceLicenseSyncManagerModule module, Provider<Retrofit> retrofitProvider) {
        return new DeviceLicenseSyncManagerModule_ProvideDeviceLicenseSyncApiFactory(module, retrofitProvider);
    }

    @Override
    public DeviceLicenseSyncApi get() {
        // Retrofit is requested on every get, so whether it is shared depends on that provider's
        // scope.
        return provideDeviceLicenseSyncApi(this.module, this.retrofitProvider.get());
    }

    public static DeviceLicenseSyncApi provideDeviceLicenseSyncApi(DeviceLicenseSyncManagerModule module, Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // consumers never receive a null api.
        return Preconditions.checkNotNullFromProvides(module.provideDeviceLicenseSyncApi(retrofit));
    }
}
