/*
 * Exposes FTMModule.coroutineScope as a provider for the FTMScope graph. Each get hands the module
 * to the static helper, which returns the module's scope after a null check.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.zenrivio.financialtrasactionmonitoring.dagger.FTMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final FTMModule module;

  public FTMModule_CoroutineScopeFactory(FTMModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module);
  }

  public static FTMModule_CoroutineScopeFactory create(FTMModule module) {
    return new FTMModule_CoroutineScopeFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null. A
   * missing scope therefore shows up at injection time, not later at the point of use.
   */
  public static CoroutineScope coroutineScope(FTMModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope());
  }
}
