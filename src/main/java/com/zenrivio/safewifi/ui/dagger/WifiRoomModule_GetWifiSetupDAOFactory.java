/*
 * Supplies the WifiSetupDao binding by passing the resolved Application to
 * WifiRoomModule.getWifiSetupDAO. Dagger builds this factory once through create with the module
 * and the provider. Each get() resolves the Application, asks the module for a DAO and returns it
 * only after a non-null check.
 */
package com.zenrivio.safewifi.ui.dagger;

import android.app.Application;

import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WifiRoomModule_GetWifiSetupDAOFactory implements Factory<WifiSetupDao> {
  private final WifiRoomModule module;

  private final Provider<Application> applicationProvider;

  public WifiRoomModule_GetWifiSetupDAOFactory(WifiRoomModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WifiSetupDao get() {
    return getWifiSetupDAO(module, applicationProvider.get());
  }

  public static WifiRoomModule_GetWifiSetupDAOFactory create(WifiRoomModule module,
      Provider<Application> applicationProvider) {
    return new WifiRoomModule_GetWifiSetupDAOFactory(module, applicationProvider);
  }

  /**
   * This is public and static, so the same null-checked call can be made without a factory
   * instance, given a module and an Application directly.
   */
  public static WifiSetupDao getWifiSetupDAO(WifiRoomModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.getWifiSetupDAO(application));
  }
}
