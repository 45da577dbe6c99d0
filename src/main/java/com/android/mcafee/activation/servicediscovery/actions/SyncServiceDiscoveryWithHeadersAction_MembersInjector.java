/*
 * Sets the single service discovery manager field of a SyncServiceDiscoveryWithHeadersAction
 * object from one provider. The provider is asked for a value only when injectMembers runs, never
 * when the injector is built.
 */
package com.android.mcafee.activation.servicediscovery.actions;

import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SyncServiceDiscoveryWithHeadersAction_MembersInjector implements MembersInjector<SyncServiceDiscoveryWithHeadersAction> {
  private final Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider;

  public SyncServiceDiscoveryWithHeadersAction_MembersInjector(
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider) {
    this.serviceDiscoveryManagerProvider = serviceDiscoveryManagerProvider;
  }

  public static MembersInjector<SyncServiceDiscoveryWithHeadersAction> create(
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider) {
    return new SyncServiceDiscoveryWithHeadersAction_MembersInjector(serviceDiscoveryManagerProvider);
  }

  @Override
  public void injectMembers(SyncServiceDiscoveryWithHeadersAction instance) {
    // One get call per injected instance. If it throws, the field keeps whatever value it had
    // before.
    injectMServiceDiscoveryManager(instance, serviceDiscoveryManagerProvider.get());
  }

  /**
   * Usable on its own to set or replace the field. A null manager is stored as given, and a null
   * instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.servicediscovery.actions.SyncServiceDiscoveryWithHeadersAction.mServiceDiscoveryManager")
  public static void injectMServiceDiscoveryManager(SyncServiceDiscoveryWithHeadersAction instance,
      ServiceDiscoveryManager mServiceDiscoveryManager) {
    instance.mServiceDiscoveryManager = mServiceDiscoveryManager;
  }
}
