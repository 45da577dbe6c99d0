/*
 * Builds the FilterPodApi by passing a Retrofit instance into the module's getFilterPodApiApi. get
 * first asks the Retrofit provider for a value, then delegates to the static method, which calls
 * the module and rejects a null result. The binding carries a Named qualifier, so consumers must
 * request it under the matching name.
 */
package com.zenrivio.vpn.dagger;

import com.zenrivio.vpn.provider.cloudservice.FilterPodApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Singleton scope is only recorded here; get builds a value on every call, and one shared instance
 * exists only if the component wraps this factory in a caching provider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNManagerUIModule_GetFilterPodApiApiFactory implements Factory<FilterPodApi> {
  private final VPNManagerUIModule module;

  private final Provider<Retrofit> retrofitProvider;

  public VPNManagerUIModule_GetFilterPodApiApiFactory(VPNManagerUIModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterPodApi get() {
    // The Retrofit value is requested before the module runs, so a failure while obtaining it
    // stops get before getFilterPodApiApi is called.
    return getFilterPodApiApi(module, retrofitProvider.get());
  }

  public static VPNManagerUIModule_GetFilterPodApiApiFactory create(VPNManagerUIModule module,
      Provider<Retrofit> retrofitProvider) {
    return new VPNManagerUIModule_GetFilterPodApiApiFactory(module, retrofitProvider);
  }

  public static FilterPodApi getFilterPodApiApi(VPNManagerUIModule instance,
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getFilterPodApiApi(retrofit));
  }
}
