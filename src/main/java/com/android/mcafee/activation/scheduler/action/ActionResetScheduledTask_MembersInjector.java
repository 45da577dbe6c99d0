/*
 * Fills the subscription, product feature, service discovery and device sync manager fields of an
 * ActionResetScheduledTask object. These are the same fields as the scheduled-trigger injector
 * sets, minus the ledger manager. Providers are only stored when the injector is built. On every
 * call, injectMembers fetches one value per provider and passes it to the static setter for that
 * field, which assigns it directly.
 */
package com.android.mcafee.activation.scheduler.action;

import com.android.mcafee.activation.devicesync.DeviceSyncManager;
import com.android.mcafee.activation.productfeature.PFManager;
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager;
import com.android.mcafee.activation.subscription.SubscriptionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionResetScheduledTask_MembersInjector implements MembersInjector<ActionResetScheduledTask> {
  /**
   * Read only inside injectMembers, so building the injector does not create any manager.
   */
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<PFManager> pfManagerProvider;

  private final Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider;

  private final Provider<DeviceSyncManager> deviceSyncManagerProvider;

  public ActionResetScheduledTask_MembersInjector(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PFManager> pfManagerProvider,
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider,
      Provider<DeviceSyncManager> deviceSyncManagerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.pfManagerProvider = pfManagerProvider;
    this.serviceDiscoveryManagerProvider = serviceDiscoveryManagerProvider;
    this.deviceSyncManagerProvider = deviceSyncManagerProvider;
  }

  /**
   * Arguments must follow the constructor's order. Because each provider has a distinct type, a
   * mix-up fails to compile.
   */
  public static MembersInjector<ActionResetScheduledTask> create(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PFManager> pfManagerProvider,
      Provider<ServiceDiscoveryManager> serviceDiscoveryManagerProvider,
      Provider<DeviceSyncManager> deviceSyncManagerProvider) {
    return new ActionResetScheduledTask_MembersInjector(subscriptionManagerProvider, pfManagerProvider, serviceDiscoveryManagerProvider, deviceSyncManagerProvider);
  }

  @Override
  public void injectMembers(ActionResetScheduledTask instance) {
    // Fields are set one after another. If a provider throws, the fields before it stay assigned
    // and the later ones are left untouched.
    injectMSubscriptionManager(instance, subscriptionManagerProvider.get());
    injectMPfManager(instance, pfManagerProvider.get());
    injectMServiceDiscoveryManager(instance, serviceDiscoveryManagerProvider.get());
    injectMDeviceSyncManager(instance, deviceSyncManagerProvider.get());
  }

  /**
   * Can be called by itself to set or replace one field. It does no null check, and a null
   * instance fails only at the assignment.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.scheduler.action.ActionResetScheduledTask.mSubscriptionManager")
  public static void injectMSubscriptionManager(ActionResetScheduledTask instance,
      SubscriptionManager mSubscriptionManager) {
    instance.mSubscriptionManager = mSubscriptionManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.scheduler.action.ActionResetScheduledTask.mPfManager")
  public static void injectMPfManager(ActionResetScheduledTask instance, PFManager mPfManager) {
    instance.mPfManager = mPfManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.scheduler.action.ActionResetScheduledTask.mServiceDiscoveryManager")
  public static void injectMServiceDiscoveryManager(ActionResetScheduledTask instance,
      ServiceDiscoveryManager mServiceDiscoveryManager) {
    instance.mServiceDiscoveryManager = mServiceDiscoveryManager;
  }

  /**
   * This is the last field written by injectMembers, so it is the one left unset whenever any
   * earlier provider fails.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.scheduler.action.ActionResetScheduledTask.mDeviceSyncManager")
  public static void injectMDeviceSyncManager(ActionResetScheduledTask instance,
      DeviceSyncManager mDeviceSyncManager) {
    instance.mDeviceSyncManager = mDeviceSyncManager;
  }
}
