/*
 * Exposes the Gson binding by delegating to EinsteinModule's provideGson$d3_identity_sdk_release
 * method, with no dependencies to resolve. DWSScope metadata marks it as scoped, yet this factory
 * still calls the module on every get(), so single-instance caching falls to its wrapper.
 */
package com.zenrivio.dws.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.zenrivio.dws.dagger.DWSScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EinsteinModule_ProvideGson$d3_identity_sdk_releaseFactory implements Factory<Gson> {
  private final EinsteinModule module;

  public EinsteinModule_ProvideGson$d3_identity_sdk_releaseFactory(EinsteinModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$d3_identity_sdk_release(module);
  }

  public static EinsteinModule_ProvideGson$d3_identity_sdk_releaseFactory create(
      EinsteinModule module) {
    return new EinsteinModule_ProvideGson$d3_identity_sdk_releaseFactory(module);
  }

  public static Gson provideGson$d3_identity_sdk_release(EinsteinModule instance) {
    // Rejects a null Gson with NullPointerException, so consumers such as the Retrofit builder
    // factory never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$d3_identity_sdk_release());
  }
}
