/*
 * Supplies a Gson instance by calling the module's provideGson$c2_oauth_release method, which
 * needs no further dependencies. The single module field is therefore the factory's only state.
 */
package com.zenrivio.oauth.cloudservice.eulatoken.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class EulaTokenServiceImplModule_ProvideGson$c2_oauth_releaseFactory implements Factory<Gson> {
  private final EulaTokenServiceImplModule module;

  public EulaTokenServiceImplModule_ProvideGson$c2_oauth_releaseFactory(
      EulaTokenServiceImplModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // No instance is cached here. Each get calls the module again, so whether callers share a Gson
    // depends on the module or on a wrapper around this factory.
    return provideGson$c2_oauth_release(module);
  }

  public static EulaTokenServiceImplModule_ProvideGson$c2_oauth_releaseFactory create(
      EulaTokenServiceImplModule module) {
    return new EulaTokenServiceImplModule_ProvideGson$c2_oauth_releaseFactory(module);
  }

  public static Gson provideGson$c2_oauth_release(EulaTokenServiceImplModule instance) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$c2_oauth_release());
  }
}
