/*
 * Provides the LedgerManager by passing a LedgerDao from its provider to the module's
 * getLedgerManager. The DAO is requested afresh on each get, so the manager is built from
 * whichever DAO the provider supplies at that moment. The result is checked for null before it is
 * returned.
 */
package com.android.mcafee.ledger.dagger;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.ledger.storage.LedgerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LedgerManagerModule_GetLedgerManagerFactory implements Factory<LedgerManager> {
  private final LedgerManagerModule module;

  private final Provider<LedgerDao> ledgerDaoProvider;

  public LedgerManagerModule_GetLedgerManagerFactory(LedgerManagerModule module,
      Provider<LedgerDao> ledgerDaoProvider) {
    this.module = module;
    this.ledgerDaoProvider = ledgerDaoProvider;
  }

  @Override
  public LedgerManager get() {
    return getLedgerManager(module, ledgerDaoProvider.get());
  }

  public static LedgerManagerModule_GetLedgerManagerFactory create(LedgerManagerModule module,
      Provider<LedgerDao> ledgerDaoProvider) {
    return new LedgerManagerModule_GetLedgerManagerFactory(module, ledgerDaoProvider);
  }

  /**
   * Static so the same null-checked call can be made without a factory instance. A null return
   * from the module becomes an exception here.
   */
  public static LedgerManager getLedgerManager(LedgerManagerModule instance, LedgerDao ledgerDao) {
    return Preconditions.checkNotNullFromProvides(instance.getLedgerManager(ledgerDao));
  }
}
