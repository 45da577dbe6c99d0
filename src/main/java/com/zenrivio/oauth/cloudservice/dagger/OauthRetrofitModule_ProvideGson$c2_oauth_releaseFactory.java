/*
 * Supplies a Gson instance by calling the module's provideGson$c2_oauth_release method. That
 * method takes no dependencies, so the module held in the one field is the factory's only state.
 */
package com.zenrivio.oauth.cloudservice.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OauthRetrofitModule_ProvideGson$c2_oauth_releaseFactory implements Factory<Gson> {
  private final OauthRetrofitModule module;

  public OauthRetrofitModule_ProvideGson$c2_oauth_releaseFactory(OauthRetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Nothing is cached here. Each get calls the module again, so sharing one Gson depends on the
    // module or on a wrapper.
    return provideGson$c2_oauth_release(module);
  }

  public static OauthRetrofitModule_ProvideGson$c2_oauth_releaseFactory create(
      OauthRetrofitModule module) {
    return new OauthRetrofitModule_ProvideGson$c2_oauth_releaseFactory(module);
  }

  public static Gson provideGson$c2_oauth_release(OauthRetrofitModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$c2_oauth_release());
  }
}
