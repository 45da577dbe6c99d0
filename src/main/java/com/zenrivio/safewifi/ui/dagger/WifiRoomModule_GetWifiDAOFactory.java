/*
 * Supplies the WifiDao binding by calling WifiRoomModule.getWifiDAO with the Application from its
 * provider. create only stores the module and the provider, and the work happens in get(). get()
 * routes through the static getWifiDAO, so direct callers get the same null check.
 */
package com.zenrivio.safewifi.ui.dagger;

import android.app.Application;

import com.zenrivio.safewifi.ui.database.WifiDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WifiRoomModule_GetWifiDAOFactory implements Factory<WifiDao> {
  private final WifiRoomModule module;

  private final Provider<Application> applicationProvider;

  public WifiRoomModule_GetWifiDAOFactory(WifiRoomModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WifiDao get() {
    return getWifiDAO(module, applicationProvider.get());
  }

  public static WifiRoomModule_GetWifiDAOFactory create(WifiRoomModule module,
      Provider<Application> applicationProvider) {
    return new WifiRoomModule_GetWifiDAOFactory(module, applicationProvider);
  }

  public static WifiDao getWifiDAO(WifiRoomModule instance, Application application) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing null to the classes that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.getWifiDAO(application));
  }
}
