/*
 * Sets the notification manager field on a ShowNotificationBase by pulling one value from the
 * provider on each injectMembers call. The static injectMNotificationManager is the only place
 * this injector writes the field. Subclass injectors also call it, such as the one for the VPN
 * bandwidth notification, so changing the field's name or type affects them too.
 */
package com.zenrivio.notification.actions.base;

import com.zenrivio.notification.NotificationManager;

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
public final class ShowNotificationBase_MembersInjector implements MembersInjector<ShowNotificationBase> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public ShowNotificationBase_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<ShowNotificationBase> create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new ShowNotificationBase_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(ShowNotificationBase instance) {
    // get() runs again on every injection, so this class caches nothing itself.
    injectMNotificationManager(instance, notificationManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.notification.actions.base.ShowNotificationBase.mNotificationManager")
  public static void injectMNotificationManager(ShowNotificationBase instance,
      NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }
}
