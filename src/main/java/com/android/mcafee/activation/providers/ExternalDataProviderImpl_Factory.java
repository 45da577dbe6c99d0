/*
 * Supplies ExternalDataProviderImpl objects to Dagger from six injected dependencies. The
 * constructor only stores one Provider per dependency. get() resolves all six and hands them to
 * newInstance, which forwards them to the ExternalDataProviderImpl constructor in a fixed order.
 * create() is the static entry point that builds the factory itself. No instance is kept between
 * calls.
 */
package com.android.mcafee.activation.providers;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.servicediscovery.ServiceDiscovery;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalDataProviderImpl_Factory implements Factory<ExternalDataProviderImpl> {
  /**
   * There is one provider per constructor argument, and each is queried afresh on every get().
   * Whether a dependency is shared or new therefore depends on how that provider is bound.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ServiceDiscovery> serviceDiscoveryProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public ExternalDataProviderImpl_Factory(Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ServiceDiscovery> serviceDiscoveryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.userInfoProvider = userInfoProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.serviceDiscoveryProvider = serviceDiscoveryProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  @Override
  public ExternalDataProviderImpl get() {
    // The providers are called left to right before construction starts. If any of them throws,
    // the exception propagates and no ExternalDataProviderImpl is created.
    return newInstance(userInfoProvider.get(), appStateManagerProvider.get(), configManagerProvider.get(), serviceDiscoveryProvider.get(), ledgerManagerProvider.get(), appLocalStateManagerProvider.get());
  }

  public static ExternalDataProviderImpl_Factory create(
      Provider<UserInfoProvider> userInfoProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ServiceDiscovery> serviceDiscoveryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new ExternalDataProviderImpl_Factory(userInfoProvider, appStateManagerProvider, configManagerProvider, serviceDiscoveryProvider, ledgerManagerProvider, appLocalStateManagerProvider);
  }

  /**
   * Argument order here must match the ExternalDataProviderImpl constructor. All six parameter
   * types differ, so a reordering would fail to compile rather than silently swap values.
   */
  public static ExternalDataProviderImpl newInstance(UserInfoProvider userInfoProvider,
      AppStateManager appStateManager, ConfigManager configManager,
      ServiceDiscovery serviceDiscovery, LedgerManager ledgerManager,
      AppLocalStateManager appLocalStateManager) {
    return new ExternalDataProviderImpl(userInfoProvider, appStateManager, configManager, serviceDiscovery, ledgerManager, appLocalStateManager);
  }
}
