/*
 * Sets the push notification service and app state manager fields on a DeviceMapAction once it
 * exists, as Dagger field injection. The constructor or create stores the two providers.
 * injectMembers draws one value from each, service first, and passes them to static setters that
 * write the fields. The setters are public, so a caller with ready values can inject without
 * providers.
 */
package com.zenrivio.pps.push_notification.actions;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceMapAction_MembersInjector implements MembersInjector<DeviceMapAction> {
  private final Provider<PushNotificationService> serviceProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public DeviceMapAction_MembersInjector(Provider<PushNotificationService> serviceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<DeviceMapAction> create(
      Provider<PushNotificationService> serviceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Parameter order is service, then app state manager, matching the constructor.
    return new DeviceMapAction_MembersInjector(serviceProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(DeviceMapAction instance) {
    // The service is set before the app state manager; if the service provider throws,
    // appStateManager is left unset.
    injectPushNotificationService(instance, serviceProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pps.push_notification.actions.DeviceMapAction.appStateManager")
  public static void injectAppStateManager(DeviceMapAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.pps.push_notification.actions.DeviceMapAction.pushNotificationService")
  public static void injectPushNotificationService(DeviceMapAction instance,
      PushNotificationService pushNotificationService) {
    instance.pushNotificationService = pushNotificationService;
  }
}
