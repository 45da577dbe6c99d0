/*
 * Supplies ProtectionScoreApi by calling getPScoreApi on a ProtectionScoreServiceImplModule,
 * passing it a Retrofit taken from a provider. The ScopeMetadata names PScoreMessagingScope, but
 * this class keeps no cached value. Any reuse of a single API instance has to come from whatever
 * wraps this factory.
 */
package com.android.mcafee.pscore.msging.cloudservice.dagger;

import com.android.mcafee.pscore.msging.cloudservice.ProtectionScoreApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.android.mcafee.pscore.dagger.PScoreMessagingScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProtectionScoreServiceImplModule_GetPScoreApiFactory implements Factory<ProtectionScoreApi> {
  private final ProtectionScoreServiceImplModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProtectionScoreServiceImplModule_GetPScoreApiFactory(
      ProtectionScoreServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProtectionScoreApi get() {
    // A Retrofit is requested from the provider on every call, before the module method runs.
    return getPScoreApi(module, retrofitProvider.get());
  }

  public static ProtectionScoreServiceImplModule_GetPScoreApiFactory create(
      ProtectionScoreServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    return new ProtectionScoreServiceImplModule_GetPScoreApiFactory(module, retrofitProvider);
  }

  // Throws NullPointerException if the module method returns null, so a null API never reaches
  // consumers.
  public static ProtectionScoreApi getPScoreApi(ProtectionScoreServiceImplModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getPScoreApi(retrofit));
  }
}
