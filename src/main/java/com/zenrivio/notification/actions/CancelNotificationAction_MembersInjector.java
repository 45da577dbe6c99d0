/*
 * Dagger member injector that sets the mNotificationManager field of an existing
 * CancelNotificationAction, asking its provider for a value each time injectMembers runs.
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
public final class CancelNotificationAction_MembersInjector implements MembersInjector<CancelNotificationAction> {
  /**
   * Not resolved until injection, so creating the injector builds no NotificationManager.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  public CancelNotificationAction_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<CancelNotificationAction> create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new CancelNotificationAction_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(CancelNotificationAction instance) {
    // Routes through the static setter, which callers may also use with a value they already hold.
    injectMNotificationManager(instance, notificationManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.notification.actions.CancelNotificationAction.mNotificationManager")
  public static void injectMNotificationManager(CancelNotificationAction instance,
      NotificationManager mNotificationManager) {
    // Plain field assignment; it requires the field to be accessible from this package.
    instance.mNotificationManager = mNotificationManager;
  }
}
