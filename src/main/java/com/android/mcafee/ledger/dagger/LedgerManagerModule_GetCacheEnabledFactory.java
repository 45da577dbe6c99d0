/*
 * Supplies a Boolean cache flag by asking the held LedgerManagerModule each time get is called,
 * and keeps no value of its own.
 */
package com.android.mcafee.ledger.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class LedgerManagerModule_GetCacheEnabledFactory implements Factory<Boolean> {
  private final LedgerManagerModule module;

  public LedgerManagerModule_GetCacheEnabledFactory(LedgerManagerModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return getCacheEnabled(module);
  }

  public static LedgerManagerModule_GetCacheEnabledFactory create(LedgerManagerModule module) {
    return new LedgerManagerModule_GetCacheEnabledFactory(module);
  }

  /**
   * The module method returns a primitive boolean, so get boxes it. The Named qualifier metadata
   * marks this flag as a qualified Boolean binding.
   */
  public static boolean getCacheEnabled(LedgerManagerModule instance) {
    return instance.getCacheEnabled();
  }
}
