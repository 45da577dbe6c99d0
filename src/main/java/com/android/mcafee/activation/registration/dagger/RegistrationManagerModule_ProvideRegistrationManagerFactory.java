/*
 * Supplies RegistrationManager objects to Dagger by delegating to
 * RegistrationManagerModule.provideRegistrationManager. get() pulls a ConfigProvider and an
 * ExternalDataProvider from their providers, and the static provideRegistrationManager passes both
 * to the module and rejects a null result. The scope annotation names ActivationScope, but this
 * class keeps no instance, so every get() asks the module again.
 */
package com.android.mcafee.activation.registration.dagger;

import com.android.mcafee.activation.providers.ConfigProvider;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.activation.registration.webregistration.RegistrationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.activation.dagger.ActivationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationManagerModule_ProvideRegistrationManagerFactory implements Factory<RegistrationManager> {
  // Module whose provideRegistrationManager method builds the manager; kept so that get() can call
  // it on each request.
  private final RegistrationManagerModule module;

  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public RegistrationManagerModule_ProvideRegistrationManagerFactory(
      RegistrationManagerModule module, Provider<ConfigProvider> configProviderProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.module = module;
    this.configProviderProvider = configProviderProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  @Override
  public RegistrationManager get() {
    // Both dependencies are fetched again from their providers on each call, before the module is
    // invoked.
    return provideRegistrationManager(module, configProviderProvider.get(), externalDataProviderProvider.get());
  }

  public static RegistrationManagerModule_ProvideRegistrationManagerFactory create(
      RegistrationManagerModule module, Provider<ConfigProvider> configProviderProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new RegistrationManagerModule_ProvideRegistrationManagerFactory(module, configProviderProvider, externalDataProviderProvider);
  }

  public static RegistrationManager provideRegistrationManager(RegistrationManagerModule instance,
      ConfigProvider configProvider, ExternalDataProvider externalDataProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null manager from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationManager(configProvider, externalDataProvider));
  }
}
