/*
 * Creates RemoteConfigManagerImpl objects by calling its constructor with an Application, an
 * ExternalDataProvider and a RemoteConfigApi. Unlike the module-backed factories, there is no
 * module and no null check. get() resolves the three providers and passes them to newInstance,
 * which calls the constructor directly. newInstance can also be used on its own to build the
 * manager from concrete values.
 */
package com.android.mcafee.activation.configuration;

import android.app.Application;

import com.android.mcafee.activation.configuration.cloudservice.RemoteConfigApi;
import com.android.mcafee.activation.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigManagerImpl_Factory implements Factory<RemoteConfigManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  private final Provider<RemoteConfigApi> remoteConfigApiProvider;

  public RemoteConfigManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    this.applicationProvider = applicationProvider;
    this.externalDataProvider = externalDataProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
  }

  @Override
  public RemoteConfigManagerImpl get() {
    // This factory keeps no instance, so every get() pulls from each provider again and returns a
    // newly constructed RemoteConfigManagerImpl.
    return newInstance(applicationProvider.get(), externalDataProvider.get(), remoteConfigApiProvider.get());
  }

  public static RemoteConfigManagerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    return new RemoteConfigManagerImpl_Factory(applicationProvider, externalDataProvider, remoteConfigApiProvider);
  }

  public static RemoteConfigManagerImpl newInstance(Application application,
      ExternalDataProvider externalDataProvider, RemoteConfigApi remoteConfigApi) {
    // The arguments follow the constructor's order: application, external data provider, then the
    // remote config API.
    return new RemoteConfigManagerImpl(application, externalDataProvider, remoteConfigApi);
  }
}
