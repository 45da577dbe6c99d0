/*
 * Supplies a DeviceSyncHandler to a Dagger component by delegating to
 * DeviceSyncModule.provideDeviceSyncHandler. Each get first pulls an AppStateManager from its
 * provider. It then passes the module and that manager to the static provideDeviceSyncHandler,
 * which calls the module method and rejects a null result. This factory keeps no result of its
 * own, so every get repeats the whole path.
 */
package com.android.mcafee.devicesync.dagger;

import com.android.mcafee.devicesync.DeviceSyncHandler;
import com.android.mcafee.storage.AppStateManager;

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
    "rawtypes"
})
public final class DeviceSyncModule_ProvideDeviceSyncHandlerFactory implements Factory<DeviceSyncHandler> {
  private final DeviceSyncModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  public DeviceSyncModule_ProvideDeviceSyncHandlerFactory(DeviceSyncModule module,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public DeviceSyncHandler get() {
    // The AppStateManager is fetched on every call, before the module method runs.
    return provideDeviceSyncHandler(module, appStateManagerProvider.get());
  }

  public static DeviceSyncModule_ProvideDeviceSyncHandlerFactory create(DeviceSyncModule module,
      Provider<AppStateManager> appStateManagerProvider) {
    return new DeviceSyncModule_ProvideDeviceSyncHandlerFactory(module, appStateManagerProvider);
  }

  public static DeviceSyncHandler provideDeviceSyncHandler(DeviceSyncModule instance,
      AppStateManager appStateManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceSyncHandler(appStateManager));
  }
}
