/*
 * Supplies the ServiceDiscoveryApi binding for dependency injection. get() pulls a Retrofit
 * instance from its provider and passes it to the module's getServiceDiscoveryApi method through
 * the static helper, which rejects a null result. The qualifier metadata records that a
 * javax.inject.Named qualifier takes part in this binding.
 */
package com.android.mcafee.activation.servicediscovery.dagger;

import com.android.mcafee.activation.servicediscovery.cloudservice.ServiceDiscoveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ServiceDiscoveryManagerModule_GetServiceDiscoveryApiFactory implements Factory<ServiceDiscoveryApi> {
  private final ServiceDiscoveryManagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceDiscoveryManagerModule_GetServiceDiscoveryApiFactory(
      ServiceDiscoveryManagerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceDiscoveryApi get() {
    // A Retrofit value is fetched on every call, so each get() asks the module for an API object
    // again; this factory does no caching of its own.
    return getServiceDiscoveryApi(module, retrofitProvider.get());
  }

  public static ServiceDiscoveryManagerModule_GetServiceDiscoveryApiFactory create(
      ServiceDiscoveryManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceDiscoveryManagerModule_GetServiceDiscoveryApiFactory(module, retrofitProvider);
  }

  public static ServiceDiscoveryApi getServiceDiscoveryApi(ServiceDiscoveryManagerModule module,
      Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here instead of passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(module.getServiceDiscoveryApi(retrofit));
  }
}
