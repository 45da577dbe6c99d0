/*
 * Supplies the WifiDBManager binding, which WifiRoomModule builds from a WifiDao. The DAO provider
 * is consulted on every get(), so the DAO is always resolved before the manager is built. The
 * static helper rejects a null manager with an exception.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.database.WifiDBManager;
import com.zenrivio.safewifi.ui.database.WifiDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded here only as metadata; get() itself asks the module for a new
 * result on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WifiRoomModule_GetWifiDBManagerFactory implements Factory<WifiDBManager> {
  private final WifiRoomModule module;

  private final Provider<WifiDao> wifiDaoProvider;

  public WifiRoomModule_GetWifiDBManagerFactory(WifiRoomModule module,
      Provider<WifiDao> wifiDaoProvider) {
    this.module = module;
    this.wifiDaoProvider = wifiDaoProvider;
  }

  @Override
  public WifiDBManager get() {
    return getWifiDBManager(module, wifiDaoProvider.get());
  }

  public static WifiRoomModule_GetWifiDBManagerFactory create(WifiRoomModule module,
      Provider<WifiDao> wifiDaoProvider) {
    return new WifiRoomModule_GetWifiDBManagerFactory(module, wifiDaoProvider);
  }

  public static WifiDBManager getWifiDBManager(WifiRoomModule instance, WifiDao wifiDao) {
    return Preconditions.checkNotNullFromProvides(instance.getWifiDBManager(wifiDao));
  }
}
