/*
 * Builds a DeviceSyncManager from six dependencies: the Application, a DeviceSyncApi, an
 * ExternalDataProvider, an AppStateManager, PermissionUtils and a LedgerManager. They are passed
 * to DeviceSyncManagerModule.provideDeviceSyncManager. Each dependency comes from its own provider
 * held in a field, and none is read when the factory is made. Each get call pulls one value from
 * every provider and delegates to the static provideDeviceSyncManager, which rejects a null
 * result.
 */
package com.android.mcafee.activation.devicesync.dagger;

import android.app.Application;

import com.android.mcafee.activation.devicesync.DeviceSyncManager;
import com.android.mcafee.activation.devicesync.cloudservice.DeviceSyncApi;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DeviceSyncManagerModule_ProvideDeviceSyncManagerFactory implements Factory<DeviceSyncManager> {
  private final DeviceSyncManagerModule module;

  private final Provider<Application> applicationProvider;

  // Held as a provider rather than a value, so the API is resolved only when get runs.
  private final Provider<DeviceSyncApi> deviceSyncApiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  // Stores the providers only and queries none of them, so their values are first resolved on get.
  public DeviceSyncManagerModule_ProvideDeviceSyncManagerFactory(DeviceSyncManagerModule module,
      Provider<Application> applicationProvider, Provider<DeviceSyncApi> deviceSyncApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceSyncApiProvider = deviceSyncApiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  @Override
  public DeviceSyncManager get() {
    // Providers are read left to right: application, API, external data, app state, permissions,
    // ledger. If any of them throws, the later ones are not read and no manager is built.
    return provideDeviceSyncManager(module, applicationProvider.get(), deviceSyncApiProvider.get(), externalDataProviderProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get(), ledgerManagerProvider.get());
  }

  public static DeviceSyncManagerModule_ProvideDeviceSyncManagerFactory create(
      DeviceSyncManagerModule module, Provider<Application> applicationProvider,
      Provider<DeviceSyncApi> deviceSyncApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    // Arguments are forwarded in the same order as the constructor's parameters.
    return new DeviceSyncManagerModule_ProvideDeviceSyncManagerFactory(module, applicationProvider, deviceSyncApiProvider, externalDataProviderProvider, appStateManagerProvider, permissionUtilsProvider, ledgerManagerProvider);
  }

  public static DeviceSyncManager provideDeviceSyncManager(DeviceSyncManagerModule instance,
      Application application, DeviceSyncApi deviceSyncApi,
      ExternalDataProvider externalDataProvider, AppStateManager appStateManager,
      PermissionUtils permissionUtils, LedgerManager ledgerManager) {
    // The null check turns a null return from the module into an immediate NullPointerException
    // here, instead of a failure later where the manager is used.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceSyncManager(application, deviceSyncApi, externalDataProvider, appStateManager, permissionUtils, ledgerManager));
  }
}
