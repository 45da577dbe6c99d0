/*
 * Supplies the CoroutineScope binding by asking EinsteinModule for it on each get(); create()
 * builds the factory, and the static coroutineScope method lets a caller reach the module
 * directly. The DWSScope metadata marks the binding as scoped, but this factory keeps no instance,
 * so reuse of one scope depends on whatever wraps it.
 */
package com.zenrivio.dws.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.zenrivio.dws.dagger.DWSScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EinsteinModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final EinsteinModule module;

  public EinsteinModule_CoroutineScopeFactory(EinsteinModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module);
  }

  public static EinsteinModule_CoroutineScopeFactory create(EinsteinModule module) {
    return new EinsteinModule_CoroutineScopeFactory(module);
  }

  public static CoroutineScope coroutineScope(EinsteinModule instance) {
    // Throws NullPointerException if the module returns null, so a null scope never reaches a
    // consumer; a null instance fails here too.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope());
  }
}
