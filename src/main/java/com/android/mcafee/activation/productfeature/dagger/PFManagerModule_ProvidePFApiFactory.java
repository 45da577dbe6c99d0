/*
 * Turns a Retrofit from its provider into a PFApi by calling PFManagerModule.providePFApi. The
 * graph calls get whenever a PFApi is needed.
 */
package com.android.mcafee.activation.productfeature.dagger;

import com.android.mcafee.activation.productfeature.cloudservice.PFApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class PFManagerModule_ProvidePFApiFactory implements Factory<PFApi> {
  private final PFManagerModule module;

  /**
   * Which Retrofit arrives here is decided by the graph's qualifier wiring, not by this class.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PFManagerModule_ProvidePFApiFactory(PFManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PFManagerModule_ProvidePFApiFactory create(PFManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PFManagerModule_ProvidePFApiFactory(module, retrofitProvider);
  }

  @Override
  public PFApi get() {
    // Each call fetches a Retrofit and asks the module for a new api. The factory stores nothing.
    return providePFApi(module, retrofitProvider.get());
  }

  public static PFApi providePFApi(PFManagerModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null for the api.
    return Preconditions.checkNotNullFromProvides(instance.providePFApi(retrofit));
  }
}
