/*
 * Supplies a ServiceDiscovery object by fetching a ConfigManager from its provider and passing it
 * to the module's provideServiceDiscoveryModule method. get() does this work on every call. The
 * singleton scope named in the metadata is not enforced by this class, which keeps no cached
 * instance.
 */
package com.android.mcafee.servicediscovery.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.servicediscovery.ServiceDiscovery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceDiscoveryModule_ProvideServiceDiscoveryModuleFactory implements Factory<ServiceDiscovery> {
  private final ServiceDiscoveryModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public ServiceDiscoveryModule_ProvideServiceDiscoveryModuleFactory(
      ServiceDiscoveryModule module, Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ServiceDiscovery get() {
    return provideServiceDiscoveryModule(module, configManagerProvider.get());
  }

  public static ServiceDiscoveryModule_ProvideServiceDiscoveryModuleFactory create(
      ServiceDiscoveryModule module, Provider<ConfigManager> configManagerProvider) {
    return new ServiceDiscoveryModule_ProvideServiceDiscoveryModuleFactory(module, configManagerProvider);
  }

  public static ServiceDiscovery provideServiceDiscoveryModule(ServiceDiscoveryModule instance,
      ConfigManager configManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceDiscoveryModule(configManager));
  }
}
