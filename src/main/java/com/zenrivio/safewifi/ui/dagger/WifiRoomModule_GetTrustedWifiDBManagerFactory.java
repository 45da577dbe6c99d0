/*
 * Supplies the TrustedWifiDBManager binding, which WifiRoomModule builds from a TrustedWifiDao.
 * get() first pulls the DAO from its provider, so building a manager can also trigger building the
 * DAO. It then hands the module and the DAO to the static helper, which throws when the module
 * returns null.
 */
package com.zenrivio.safewifi.ui.dagger;

import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager;
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WifiRoomModule_GetTrustedWifiDBManagerFactory implements Factory<TrustedWifiDBManager> {
  private final WifiRoomModule module;

  /**
   * This is held as a provider rather than a DAO, so the DAO is only obtained when get() runs.
   */
  private final Provider<TrustedWifiDao> trustedWifiDaoProvider;

  public WifiRoomModule_GetTrustedWifiDBManagerFactory(WifiRoomModule module,
      Provider<TrustedWifiDao> trustedWifiDaoProvider) {
    this.module = module;
    this.trustedWifiDaoProvider = trustedWifiDaoProvider;
  }

  @Override
  public TrustedWifiDBManager get() {
    return getTrustedWifiDBManager(module, trustedWifiDaoProvider.get());
  }

  public static WifiRoomModule_GetTrustedWifiDBManagerFactory create(WifiRoomModule module,
      Provider<TrustedWifiDao> trustedWifiDaoProvider) {
    return new WifiRoomModule_GetTrustedWifiDBManagerFactory(module, trustedWifiDaoProvider);
  }

  public static TrustedWifiDBManager getTrustedWifiDBManager(WifiRoomModule instance,
      TrustedWifiDao trustedWifiDao) {
    return Preconditions.checkNotNullFromProvides(instance.getTrustedWifiDBManager(trustedWifiDao));
  }
}
