/*
 * Supplies a FeatureListApi to the graph by passing the Retrofit from its provider to
 * PFManagerModule.provideEinsteinPFApi. The Named qualifier metadata shows that a
 * javax.inject.Named qualifier takes part in this binding.
 */
package com.android.mcafee.activation.productfeature.dagger;

import com.android.mcafee.activation.productfeature.cloudservice.FeatureListApi;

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
public final class PFManagerModule_ProvideEinsteinPFApiFactory implements Factory<FeatureListApi> {
  private final PFManagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PFManagerModule_ProvideEinsteinPFApiFactory(PFManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PFManagerModule_ProvideEinsteinPFApiFactory create(PFManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PFManagerModule_ProvideEinsteinPFApiFactory(module, retrofitProvider);
  }

  @Override
  public FeatureListApi get() {
    // A Retrofit is fetched on every get call. The factory keeps no result, so any reuse of the
    // api has to come from scoping elsewhere in the graph.
    return provideEinsteinPFApi(module, retrofitProvider.get());
  }

  public static FeatureListApi provideEinsteinPFApi(PFManagerModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null api.
    return Preconditions.checkNotNullFromProvides(instance.provideEinsteinPFApi(retrofit));
  }
}
