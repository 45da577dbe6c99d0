/*
 * Injects two fields into a DeleteNotificationVSMAction after it has been constructed: a
 * NotificationDBManager and an AppStateManager, each from its own provider. injectMembers() sets
 * the database manager first and the app state manager second. Each provider is asked at the
 * moment its field is set. The two static setters are independent, so code that already holds one
 * value can set that field alone.
 */
package com.android.mcafee.common.action;

import com.android.mcafee.notificationRoomStorage.NotificationDBManager;
import com.android.mcafee.storage.AppStateManager;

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
public final class DeleteNotificationVSMAction_MembersInjector implements MembersInjector<DeleteNotificationVSMAction> {
  // Supplies the value for mNotificationDBManager. It is read once per injectMembers() call.
  private final Provider<NotificationDBManager> notificationDBManagerProvider;

  // Supplies the value for mAppStateManager. It is read after the database manager has been set.
  private final Provider<AppStateManager> appStateManagerProvider;

  public DeleteNotificationVSMAction_MembersInjector(
      Provider<NotificationDBManager> notificationDBManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.notificationDBManagerProvider = notificationDBManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<DeleteNotificationVSMAction> create(
      Provider<NotificationDBManager> notificationDBManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new DeleteNotificationVSMAction_MembersInjector(notificationDBManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(DeleteNotificationVSMAction instance) {
    // If this provider throws, the next line never runs, and the instance is left without
    // mAppStateManager.
    injectMNotificationDBManager(instance, notificationDBManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.common.action.DeleteNotificationVSMAction.mAppStateManager")
  public static void injectMAppStateManager(DeleteNotificationVSMAction instance,
      AppStateManager mAppStateManager) {
    // Replaces any earlier mAppStateManager. Null passes through unchecked.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.common.action.DeleteNotificationVSMAction.mNotificationDBManager")
  public static void injectMNotificationDBManager(DeleteNotificationVSMAction instance,
      NotificationDBManager mNotificationDBManager) {
    // Replaces any earlier mNotificationDBManager. It does not touch mAppStateManager, so the two
    // fields can be set in either order.
    instance.mNotificationDBManager = mNotificationDBManager;
  }
}
