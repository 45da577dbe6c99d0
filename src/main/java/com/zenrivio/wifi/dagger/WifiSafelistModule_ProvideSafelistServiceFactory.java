/*
 * Supplies SafelistService by calling WifiSafelistModule.provideSafelistService with a SafelistDao
 * drawn from a provider, and rejects a null result. Its scope metadata names no scope, so nothing
 * here ties the service to a single instance.
 */
package com.zenrivio.wifi.dagger;

import com.zenrivio.wifi.safelist.SafelistService;
import com.zenrivio.wifi.safelist.data.SafelistDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WifiSafelistModule_ProvideSafelistServiceFactory implements Factory<SafelistService> {
  private final WifiSafelistModule module;

  private final Provider<SafelistDao> safelistDaoProvider;

  @Override
  public SafelistService get() {
    // Every call resolves the DAO provider again and asks the module for a service.
    return provideSafelistService(module, safelistDaoProvider.get());
  }

  public WifiSafelistModule_ProvideSafelistServiceFactory(WifiSafelistModule module,
      Provider<SafelistDao> safelistDaoProvider) {
    this.module = module;
    this.safelistDaoProvider = safelistDaoProvider;
  }

  public static WifiSafelistModule_ProvideSafelistServiceFactory create(WifiSafelistModule module,
      Provider<SafelistDao> safelistDaoProvider) {
    return new WifiSafelistModule_ProvideSafelistServiceFactory(module, safelistDaoProvider);
  }

  public static SafelistService provideSafelistService(WifiSafelistModule module,
      SafelistDao safelistDao) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get never
    // receive a null service.
    return Preconditions.checkNotNullFromProvides(module.provideSafelistService(safelistDao));
  }
}
