/*
 * Fills five manager fields of an ActionOnScheduledTaskTriggered object from providers. The
 * constructor and the static create method only store the providers, and nothing is fetched until
 * injectMembers runs. That method calls get on each provider in turn and hands the result to the
 * matching static setter. Each setter writes one field directly, so the target fields must be
 * reachable from this package. The setters can also be called alone to set a single field.
 */
package com.android.mcafee.activation.scheduler.action;

import com.android.mcafee.activation.devicesync.DeviceSyncManager;
import com.android.mcafee.activation.productfeature.PFManager;
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager;
import com.android.mcafee.activation.subscription.SubscriptionManager;
import com.android.mcafee.ledger.LedgerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionOnScheduledTaskTriggered_MembersInjector implements MembersInjector<ActionOnScheduledTaskTriggered> {
  /**
   * Stored here and not called until injectMembers runs. Each later call of injectMembers asks
   * this provider again, so whether the same object comes back depends on how the provider is
   * bound.
   */
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<PFManager> pfManagerProvider;

  private final Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<DeviceSyncManager> deviceSyncManagerProvider;

  public ActionOnScheduledTaskTriggered_MembersInjector(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PFManager> pfManagerProvider,
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<DeviceSyncManager> deviceSyncManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.pfManagerProvider = pfManagerProvider;
    this.serviceDiscoveryManagerProvider = serviceDiscoveryManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.deviceSyncManagerProvider = deviceSyncManagerProvider;
  }

  /**
   * Returns the same injector the constructor would build, typed as the MembersInjector interface.
   * The providers are passed through unchanged and are not checked for null.
   */
  public static MembersInjector<ActionOnScheduledTaskTriggered> create(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PFManager> pfManagerProvider,
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<DeviceSyncManager> deviceSyncManagerProvider) {
    return new ActionOnScheduledTaskTriggered_MembersInjector(subscriptionManagerProvider, pfManagerProvider, serviceDiscoveryManagerProvider, ledgerManagerProvider, deviceSyncManagerProvider);
  }

  @Override
  public void injectMembers(ActionOnScheduledTaskTriggered instance) {
    // Fields are set in this order: subscription, product feature, service discovery, ledger,
    // device sync. If one get call throws, the fields before it are already set and the rest keep
    // their old values.
    injectMSubscriptionManager(instance, subscriptionManagerProvider.get());
    injectMPfManager(instance, pfManagerProvider.get());
    injectMServiceDiscoveryManager(instance, serviceDiscoveryManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMDeviceSyncManager(instance, deviceSyncManagerProvider.get());
  }

  /**
   * Writes the field named in the annotation with no checks, so a null value is stored as given. A
   * null instance throws NullPointerException only after the provider has already produced the
   * value.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.scheduler.action.ActionOnScheduledTaskTriggered.mSubscriptionManager")
  public static void injectMSubscriptionManager(ActionOnScheduledTaskTriggered instance,
      SubscriptionManager mSubscriptionManager) {
    instance.mSubscriptionManager = mSubscriptionManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.scheduler.action.ActionOnScheduledTaskTriggered.mPfManager")
  public static void injectMPfManager(ActionOnScheduledTaskTriggered instance,
      PFManager mPfManager) {
    instance.mPfManager = mPfManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.scheduler.action.ActionOnScheduledTaskTriggered.mServiceDiscoveryManager")
  public static void injectMServiceDiscoveryManager(ActionOnScheduledTaskTriggered instance,
      ServiceDiscoveryManager mServiceDiscoveryManager) {
    instance.mServiceDiscoveryManager = mServiceDiscoveryManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.scheduler.action.ActionOnScheduledTaskTriggered.mLedgerManager")
  public static void injectMLedgerManager(ActionOnScheduledTaskTriggered instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.scheduler.action.ActionOnScheduledTaskTriggered.mDeviceSyncManager")
  public static void injectMDeviceSyncManager(ActionOnScheduledTaskTriggered instance,
      DeviceSyncManager mDeviceSyncManager) {
    instance.mDeviceSyncManager = mDeviceSyncManager;
  }
}
