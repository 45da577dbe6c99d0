/*
 * Supplies RemoteConfigManager objects through ConfigurationServiceModule.getRemoteConfigService,
 * passing it the Application, an ExternalDataProvider and a RemoteConfigApi. Creating the factory
 * only stores the providers. All three are resolved on each get call and then passed to the static
 * helper. That helper also lets other code call the module method with values it already holds,
 * keeping the same null check.
 */
package com.android.mcafee.activation.configuration.cloudservice.dagger;

import android.app.Application;

import com.android.mcafee.activation.configuration.RemoteConfigManager;
import com.android.mcafee.activation.configuration.cloudservice.RemoteConfigApi;
import com.android.mcafee.activation.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationServiceModule_GetRemoteConfigServiceFactory implements Factory<RemoteConfigManager> {
  private final ConfigurationServiceModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Despite its name, this field is a Provider wrapping the ExternalDataProvider binding, not the
   * data provider itself.
   */
  private final Provider<ExternalDataProvider> externalDataProvider;

  private final Provider<RemoteConfigApi> remoteConfigApiProvider;

  public ConfigurationServiceModule_GetRemoteConfigServiceFactory(
      ConfigurationServiceModule module, Provider<Application> applicationProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.externalDataProvider = externalDataProvider;
    this.remoteConfigApiProvider = remoteConfigApiProvider;
  }

  @Override
  public RemoteConfigManager get() {
    // Arguments are resolved left to right: Application, then ExternalDataProvider, then
    // RemoteConfigApi. If an earlier provider throws, the later ones are never asked and the
    // module is not called.
    return getRemoteConfigService(module, applicationProvider.get(), externalDataProvider.get(), remoteConfigApiProvider.get());
  }

  public static ConfigurationServiceModule_GetRemoteConfigServiceFactory create(
      ConfigurationServiceModule module, Provider<Application> applicationProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<RemoteConfigApi> remoteConfigApiProvider) {
    // Used by the component when wiring the graph; it only captures the module and providers.
    return new ConfigurationServiceModule_GetRemoteConfigServiceFactory(module, applicationProvider, externalDataProvider, remoteConfigApiProvider);
  }

  public static RemoteConfigManager getRemoteConfigService(ConfigurationServiceModule instance,
      Application application, ExternalDataProvider externalDataProvider,
      RemoteConfigApi remoteConfigApi) {
    // A null result from the module method throws NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.getRemoteConfigService(application, externalDataProvider, remoteConfigApi));
  }
}
