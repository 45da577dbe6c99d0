/*
 * Supplies UpdateConfigManager objects by passing the Application, a RemoteConfigApi and an
 * ExternalToInternalEventMapConverter to ConfigurationServiceModule.getUpdateConfigService. The
 * factory holds only providers, so each get call resolves all three afresh and asks the module for
 * a result. Any reuse across calls comes from the component's scoping, not from this class. The
 * static helper runs the same module call with ready values and rejects a null result.
 */
package com.android.mcafee.activation.configuration.cloudservice.dagger;

import android.app.Application;

import com.android.mcafee.activation.configuration.UpdateConfigManager;
import com.android.mcafee.activation.configuration.cloudservice.RemoteConfigApi;
import com.android.mcafee.activation.normalizedeventmap.ExternalToInternalEventMapConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationServiceModule_GetUpdateConfigServiceFactory implements Factory<UpdateConfigManager> {
  private final ConfigurationServiceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RemoteConfigApi> remoteConfigApiProvider;

  /**
   * Resolved last on each get call, after the Application and the API.
   */
  private final Provider<ExternalToInternalEventMapConverter> externalToInternalEventMapConverterProvider;

  public ConfigurationServiceModule_GetUpdateConfigServiceFactory(
      ConfigurationServiceModule module, Provider<Application> applicationProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider,
      Provider<ExternalToInternalEventMapConverter> externalToInternalEventMapConverterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
    this.externalToInternalEventMapConverterProvider = externalToInternalEventMapConverterProvider;
  }

  @Override
  public UpdateConfigManager get() {
    // Arguments are resolved left to right, so the converter is requested last. If an earlier
    // provider throws, the later ones are never asked.
    return getUpdateConfigService(module, applicationProvider.get(), remoteConfigApiProvider.get(), externalToInternalEventMapConverterProvider.get());
  }

  public static ConfigurationServiceModule_GetUpdateConfigServiceFactory create(
      ConfigurationServiceModule module, Provider<Application> applicationProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider,
      Provider<ExternalToInternalEventMapConverter> externalToInternalEventMapConverterProvider) {
    // Entry point for the component; it only captures the module and providers.
    return new ConfigurationServiceModule_GetUpdateConfigServiceFactory(module, applicationProvider, remoteConfigApiProvider, externalToInternalEventMapConverterProvider);
  }

  public static UpdateConfigManager getUpdateConfigService(ConfigurationServiceModule instance,
      Application application, RemoteConfigApi remoteConfigApi,
      ExternalToInternalEventMapConverter externalToInternalEventMapConverter) {
    // Throws NullPointerException if getUpdateConfigService returns null, since the binding is not
    // marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.getUpdateConfigService(application, remoteConfigApi, externalToInternalEventMapConverter));
  }
}
