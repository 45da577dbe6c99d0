/*
 * Constructs RegistrationManagerImpl from a ConfigProvider and an ExternalDataProvider. get()
 * pulls both from their providers and passes them to newInstance, which calls the constructor. The
 * scope annotation is empty and no instance is cached, so every get() yields a new object.
 */
package com.android.mcafee.activation.registration.webregistration;

import com.android.mcafee.activation.providers.ConfigProvider;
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
public final class RegistrationManagerImpl_Factory implements Factory<RegistrationManagerImpl> {
  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  public RegistrationManagerImpl_Factory(Provider<ConfigProvider> configProviderProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    this.configProviderProvider = configProviderProvider;
    this.externalDataProvider = externalDataProvider;
  }

  @Override
  public RegistrationManagerImpl get() {
    // Config is fetched first and external data second, matching the order of the constructor's
    // parameters.
    return newInstance(configProviderProvider.get(), externalDataProvider.get());
  }

  public static RegistrationManagerImpl_Factory create(
      Provider<ConfigProvider> configProviderProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    return new RegistrationManagerImpl_Factory(configProviderProvider, externalDataProvider);
  }

  public static RegistrationManagerImpl newInstance(ConfigProvider configProvider,
      ExternalDataProvider externalDataProvider) {
    // Unlike the module-based factory, this path has no null check; none is needed, because a
    // constructor call never returns null.
    return new RegistrationManagerImpl(configProvider, externalDataProvider);
  }
}
