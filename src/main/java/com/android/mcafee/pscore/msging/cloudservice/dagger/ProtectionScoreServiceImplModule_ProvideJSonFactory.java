/*
 * Supplies a Gson by calling the module's no-argument provideJSon method, with no other
 * dependencies. No scope is recorded and nothing is cached, so each get() call runs provideJSon
 * again.
 */
package com.android.mcafee.pscore.msging.cloudservice.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProtectionScoreServiceImplModule_ProvideJSonFactory implements Factory<Gson> {
  private final ProtectionScoreServiceImplModule module;

  public ProtectionScoreServiceImplModule_ProvideJSonFactory(
      ProtectionScoreServiceImplModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideJSon(module);
  }

  public static ProtectionScoreServiceImplModule_ProvideJSonFactory create(
      ProtectionScoreServiceImplModule module) {
    return new ProtectionScoreServiceImplModule_ProvideJSonFactory(module);
  }

  // Rejects a null result from provideJSon with a NullPointerException.
  public static Gson provideJSon(ProtectionScoreServiceImplModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJSon());
  }
}
