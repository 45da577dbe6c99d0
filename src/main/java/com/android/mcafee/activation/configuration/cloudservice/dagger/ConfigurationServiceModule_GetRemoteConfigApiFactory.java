/*
 * Supplies RemoteConfigApi objects by fetching a Retrofit from its provider and handing it to
 * ConfigurationServiceModule.getRemoteConfigApi. Nothing is cached here: every get call resolves
 * Retrofit again and asks the module for a new result. Any reuse of one API object therefore comes
 * from the component's scoping.
 */
package com.android.mcafee.activation.configuration.cloudservice.dagger;

import com.android.mcafee.activation.configuration.cloudservice.RemoteConfigApi;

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
public final class ConfigurationServiceModule_GetRemoteConfigApiFactory implements Factory<RemoteConfigApi> {
  private final ConfigurationServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ConfigurationServiceModule_GetRemoteConfigApiFactory(ConfigurationServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteConfigApi get() {
    // Retrofit is resolved here, on each call, not when the factory is created.
    return getRemoteConfigApi(module, retrofitProvider.get());
  }

  public static ConfigurationServiceModule_GetRemoteConfigApiFactory create(
      ConfigurationServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ConfigurationServiceModule_GetRemoteConfigApiFactory(module, retrofitProvider);
  }

  public static RemoteConfigApi getRemoteConfigApi(ConfigurationServiceModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, since the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.getRemoteConfigApi(retrofit));
  }
}
