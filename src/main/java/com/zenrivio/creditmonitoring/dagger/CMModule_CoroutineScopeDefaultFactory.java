/*
 * Supplies a CoroutineScope by delegating to CMModule.coroutineScopeDefault(). The scope is
 * recorded under CMScope with a javax.inject.Named qualifier, which separates it from the other
 * CoroutineScope binding.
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
public final class CMModule_CoroutineScopeDefaultFactory implements Factory<CoroutineScope> {
  /**
   * The module instance is supplied once at construction and reused for every call.
   */
  private final CMModule module;

  @Override
  public CoroutineScope get() {
    // No value is cached here, so each call reaches the module again.
    return coroutineScopeDefault(module);
  }

  public CMModule_CoroutineScopeDefaultFactory(CMModule module) {
    this.module = module;
  }

  public static CoroutineScope coroutineScopeDefault(CMModule module) {
    // If the module returns null, this throws NullPointerException instead of handing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.coroutineScopeDefault());
  }

  public static CMModule_CoroutineScopeDefaultFactory create(CMModule module) {
    return new CMModule_CoroutineScopeDefaultFactory(module);
  }
}
