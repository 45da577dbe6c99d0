/*
 * Supplies a CoroutineScope through CMModule.coroutineScope(). It is a separate binding from the
 * default-scope factory; a javax.inject.Named qualifier tells the two apart, and the binding is
 * recorded under CMScope.
 */
package com.zenrivio.creditmonitoring.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.zenrivio.creditmonitoring.dagger.CMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CMModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  /**
   * This is the module whose provides method backs every get().
   */
  private final CMModule module;

  @Override
  public CoroutineScope get() {
    // Nothing is cached here, so each call asks the module again.
    return coroutineScope(module);
  }

  public CMModule_CoroutineScopeFactory(CMModule module) {
    this.module = module;
  }

  public static CoroutineScope coroutineScope(CMModule module) {
    // A null return from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.coroutineScope());
  }

  public static CMModule_CoroutineScopeFactory create(CMModule module) {
    return new CMModule_CoroutineScopeFactory(module);
  }
}
