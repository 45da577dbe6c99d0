/*
 * Fills the mNotificationDBManager field of a DeleteAllNotificationAction after that object has
 * been constructed. create() stores the provider, and each injectMembers() call asks it for a
 * NotificationDBManager and passes that to the static setter. The setter can also be called on its
 * own with a manager the caller already has.
 */
package com.android.mcafee.common.action;

import com.android.mcafee.notificationRoomStorage.NotificationDBManager;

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
public final class DeleteAllNotificationAction_MembersInjector implements MembersInjector<DeleteAllNotificationAction> {
  private final Provider<NotificationDBManager> notificationDBManagerProvider;

  public DeleteAllNotificationAction_MembersInjector(
      Provider<NotificationDBManager> notificationDBManagerProvider) {
    this.notificationDBManagerProvider = notificationDBManagerProvider;
  }

  public static MembersInjector<DeleteAllNotificationAction> create(
      Provider<NotificationDBManager> notificationDBManagerProvider) {
    return new DeleteAllNotificationAction_MembersInjector(notificationDBManagerProvider);
  }

  @Override
  public void injectMembers(DeleteAllNotificationAction instance) {
    // Injection happens after construction, so the action cannot rely on mNotificationDBManager
    // until this call has run.
    injectMNotificationDBManager(instance, notificationDBManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.common.action.DeleteAllNotificationAction.mNotificationDBManager")
  public static void injectMNotificationDBManager(DeleteAllNotificationAction instance,
      NotificationDBManager mNotificationDBManager) {
    // Overwrites any previous value; a null argument is stored without a check.
    instance.mNotificationDBManager = mNotificationDBManager;
  }
}
