/*
 * Supplies a Gson instance by calling the module's provideGson$c2_oauth_release method, which
 * takes no arguments, so the factory holds only the module. Each get() call runs that method
 * again. A null result raises a NullPointerException. Whether a new Gson comes back each time
 * depends on the module.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RefreshTokenServiceImplModule_ProvideGson$c2_oauth_releaseFactory implements Factory<Gson> {
  private final RefreshTokenServiceImplModule module;

  public RefreshTokenServiceImplModule_ProvideGson$c2_oauth_releaseFactory(
      RefreshTokenServiceImplModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$c2_oauth_release(module);
  }

  public static RefreshTokenServiceImplModule_ProvideGson$c2_oauth_releaseFactory create(
      RefreshTokenServiceImplModule module) {
    return new RefreshTokenServiceImplModule_ProvideGson$c2_oauth_releaseFactory(module);
  }

  public static Gson provideGson$c2_oauth_release(RefreshTokenServiceImplModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson$c2_oauth_release());
  }
}
