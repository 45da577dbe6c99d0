/*
 * Adapts FTMModule.coroutineScopeDefault to a Dagger provider. get forwards to the static helper,
 * which calls the module method and fails fast if it returns null.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The factory keeps no instance of its own. The FTMScope recorded here lets the component reuse
 * one scope object within that scope instead of calling the module on every get.
 */
@ScopeMetadata("com.zenrivio.financialtrasactionmonitoring.dagger.FTMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_CoroutineScopeDefaultFactory implements Factory<CoroutineScope> {
  private final FTMModule module;

  public FTMModule_CoroutineScopeDefaultFactory(FTMModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScopeDefault(module);
  }

  public static FTMModule_CoroutineScopeDefaultFactory create(FTMModule module) {
    return new FTMModule_CoroutineScopeDefaultFactory(module);
  }

  public static CoroutineScope coroutineScopeDefault(FTMModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineScopeDefault());
  }
}
