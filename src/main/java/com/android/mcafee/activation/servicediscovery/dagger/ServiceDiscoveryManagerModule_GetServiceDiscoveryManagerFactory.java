/*
 * Supplies a ServiceDiscoveryManager by gathering four inputs from providers and handing them to
 * the module's getServiceDiscoveryManager method: the Application, the ServiceDiscoveryApi, an
 * ExternalDataProvider and the LedgerManager. Control runs from get() through the static helper,
 * which checks that the result is not null. The factory holds only the module and the providers,
 * so it keeps no state of its own between calls.
 */
package com.android.mcafee.activation.servicediscovery.dagger;

import android.app.Application;

import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager;
import com.android.mcafee.activation.servicediscovery.cloudservice.ServiceDiscoveryApi;
import com.android.mcafee.ledger.LedgerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceDiscoveryManagerModule_GetServiceDiscoveryManagerFactory implements Factory<ServiceDiscoveryManager> {
  private final ServiceDiscoveryManagerModule module;

  /**
   * These providers are resolved lazily: nothing is requested from them until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ServiceDiscoveryApi> serviceDiscoveryApiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public ServiceDiscoveryManagerModule_GetServiceDiscoveryManagerFactory(
      ServiceDiscoveryManagerModule module, Provider<Application> applicationProvider,
      Provider<ServiceDiscoveryApi> serviceDiscoveryApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.serviceDiscoveryApiProvider = serviceDiscoveryApiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  @Override
  public ServiceDiscoveryManager get() {
    // Each provider is called once per get(), left to right in argument order. An exception from
    // any of them propagates, and the module method is never reached.
    return getServiceDiscoveryManager(module, applicationProvider.get(), serviceDiscoveryApiProvider.get(), externalDataProviderProvider.get(), ledgerManagerProvider.get());
  }

  /**
   * Does the same as the constructor and adds no checks, so a null provider only fails later, when
   * get() calls it.
   */
  public static ServiceDiscoveryManagerModule_GetServiceDiscoveryManagerFactory create(
      ServiceDiscoveryManagerModule module, Provider<Application> applicationProvider,
      Provider<ServiceDiscoveryApi> serviceDiscoveryApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    return new ServiceDiscoveryManagerModule_GetServiceDiscoveryManagerFactory(module, applicationProvider, serviceDiscoveryApiProvider, externalDataProviderProvider, ledgerManagerProvider);
  }

  public static ServiceDiscoveryManager getServiceDiscoveryManager(
      ServiceDiscoveryManagerModule module, Application application,
      ServiceDiscoveryApi serviceDiscoveryApi, ExternalDataProvider externalDataProvider,
      LedgerManager ledgerManager) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getServiceDiscoveryManager(application, serviceDiscoveryApi, externalDataProvider, ledgerManager));
  }
}
