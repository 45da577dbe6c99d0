/*
 * Builds a LedgerDao by calling the module's getLedgerDao with the Application and the cache flag
 * taken from their providers. get reads both providers on every call, and this class holds no
 * instance, so each get asks the module again. The result is null-checked before it is returned.
 */
package com.android.mcafee.ledger.dagger;

import android.app.Application;

import com.android.mcafee.ledger.storage.LedgerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class LedgerManagerModule_GetLedgerDaoFactory implements Factory<LedgerDao> {
  private final LedgerManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Boolean> cacheEnabledProvider;

  public LedgerManagerModule_GetLedgerDaoFactory(LedgerManagerModule module,
      Provider<Application> applicationProvider, Provider<Boolean> cacheEnabledProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheEnabledProvider = cacheEnabledProvider;
  }

  @Override
  public LedgerDao get() {
    // The cache flag arrives as a boxed Boolean and is unboxed for the static call, so a null from
    // its provider throws before the module is reached.
    return getLedgerDao(module, applicationProvider.get(), cacheEnabledProvider.get());
  }

  public static LedgerManagerModule_GetLedgerDaoFactory create(LedgerManagerModule module,
      Provider<Application> applicationProvider, Provider<Boolean> cacheEnabledProvider) {
    return new LedgerManagerModule_GetLedgerDaoFactory(module, applicationProvider, cacheEnabledProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so get never hands out a null DAO.
   */
  public static LedgerDao getLedgerDao(LedgerManagerModule instance, Application application,
      boolean cacheEnabled) {
    return Preconditions.checkNotNullFromProvides(instance.getLedgerDao(application, cacheEnabled));
  }
}
