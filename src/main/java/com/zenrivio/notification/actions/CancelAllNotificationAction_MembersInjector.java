/*
 * Dagger member injector that sets the mNotificationManager field of an existing
 * CancelAllNotificationAction, asking its provider for the value once per injectMembers call.
 */
package com.zenrivio.notification.actions;

import com.zenrivio.notification.NotificationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CancelAllNotificationAction_MembersInjector implements MembersInjector<CancelAllNotificationAction> {
  /**
   * Kept unresolved so building the injector creates no NotificationManager; get() runs only at
   * injection.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  public CancelAllNotificationAction_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<CancelAllNotificationAction> create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new CancelAllNotificationAction_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(CancelAllNotificationAction instance) {
    // Goes through the public static setter, which can also be called with a value already in
    // hand.
    injectMNotificationManager(instance, notificationManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.notification.actions.CancelAllNotificationAction.mNotificationManager")
  public static void injectMNotificationManager(CancelAllNotificationAction instance,
      NotificationManager mNotificationManager) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.mNotificationManager = mNotificationManager;
  }
}
