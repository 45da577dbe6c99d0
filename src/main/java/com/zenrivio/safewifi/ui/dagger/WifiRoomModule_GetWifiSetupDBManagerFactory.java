/*
 * Supplies the WifiSetupDBManager binding, which WifiRoomModule builds from a WifiSetupDao. On
 * get(), the DAO is taken from its provider first, and then the module method runs inside a null
 * check. A null manager therefore surfaces here as a NullPointerException rather than reaching the
 * classes that depend on it.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDBManager;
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
public final class WifiRoomModule_GetWifiSetupDBManagerFactory implements Factory<WifiSetupDBManager> {
  private final WifiRoomModule module;

  private final Provider<WifiSetupDao> wifiSetupDaoProvider;

  public WifiRoomModule_GetWifiSetupDBManagerFactory(WifiRoomModule module,
      Provider<WifiSetupDao> wifiSetupDaoProvider) {
    this.module = module;
    this.wifiSetupDaoProvider = wifiSetupDaoProvider;
  }

  @Override
  public WifiSetupDBManager get() {
    // The DAO is resolved before the module is called, so any exception raised while building the
    // DAO is thrown from this call as well.
    return getWifiSetupDBManager(module, wifiSetupDaoProvider.get());
  }

  public static WifiRoomModule_GetWifiSetupDBManagerFactory create(WifiRoomModule module,
      Provider<WifiSetupDao> wifiSetupDaoProvider) {
    return new WifiRoomModule_GetWifiSetupDBManagerFactory(module, wifiSetupDaoProvider);
  }

  public static WifiSetupDBManager getWifiSetupDBManager(WifiRoomModule instance,
      WifiSetupDao wifiSetupDao) {
    return Preconditions.checkNotNullFromProvides(instance.getWifiSetupDBManager(wifiSetupDao));
  }
}
