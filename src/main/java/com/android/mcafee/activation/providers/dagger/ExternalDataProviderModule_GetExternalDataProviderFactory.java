/*
 * Wraps ExternalDataProviderModule.getExternalDataProvider as a Dagger Factory for the
 * ExternalDataProvider interface. It stores the module plus one Provider for each of six
 * dependencies. get() resolves every provider and passes the results, with the module, to the
 * static getExternalDataProvider. That method invokes the module method and null-checks its
 * return.
 */
package com.android.mcafee.activation.providers.dagger;

import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.servicediscovery.ServiceDiscovery;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.activation.dagger.ActivationScope")
@QualifierMetadata
@DaggerGenerated
public final class ExternalDataProviderModule_GetExternalDataProviderFactory implements Factory<ExternalDataProvider> {
  /**
   * This is the module instance whose method builds the ExternalDataProvider; the factory only
   * supplies its arguments.
   */
  private final ExternalDataProviderModule module;

  /**
   * The dependency providers are consulted on every get(), and none of their results are kept by
   * this factory.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ServiceDiscovery> serviceDiscoveryProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public ExternalDataProviderModule_GetExternalDataProviderFactory(
      ExternalDataProviderModule module, Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ServiceDiscovery> serviceDiscoveryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.module = module;
    this.userInfoProvider = userInfoProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.serviceDiscoveryProvider = serviceDiscoveryProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  @Override
  public ExternalDataProvider get() {
    // All six providers are resolved before the module is called, even if the module method
    // ignores some of them. A throwing provider stops the call before the module runs.
    return getExternalDataProvider(module, userInfoProvider.get(), appStateManagerProvider.get(), configManagerProvider.get(), serviceDiscoveryProvider.get(), ledgerManagerProvider.get(), appLocalStateManagerProvider.get());
  }

  public static ExternalDataProviderModule_GetExternalDataProviderFactory create(
      ExternalDataProviderModule module, Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ServiceDiscovery> serviceDiscoveryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new ExternalDataProviderModule_GetExternalDataProviderFactory(module, userInfoProvider, appStateManagerProvider, configManagerProvider, serviceDiscoveryProvider, ledgerManagerProvider, appLocalStateManagerProvider);
  }

  /**
   * This is static so a caller that already holds resolved dependencies can call the module method
   * without building this factory.
   */
  public static ExternalDataProvider getExternalDataProvider(ExternalDataProviderModule instance,
      UserInfoProvider userInfoProvider, AppStateManager appStateManager,
      ConfigManager configManager, ServiceDiscovery serviceDiscovery, LedgerManager ledgerManager,
      AppLocalStateManager appLocalStateManager) {
    // A null from the module method becomes a NullPointerException here, instead of a null binding
    // handed to dependent objects.
    return Preconditions.checkNotNullFromProvides(instance.getExternalDataProvider(userInfoProvider, appStateManager, configManager, serviceDiscovery, ledgerManager, appLocalStateManager));
  }
}
