/*
 * Injects two fields into an already constructed InsertNotificationAction: a NotificationDBManager
 * and an AppLocalStateManager, each from its own provider. injectMembers() sets the database
 * manager first and the local state manager second, and each provider is asked only when its field
 * is set. Each static setter works alone, so callers with one value in hand can set just that
 * field.
 */
package com.android.mcafee.common.action;

import com.android.mcafee.notificationRoomStorage.NotificationDBManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;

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
public final class InsertNotificationAction_MembersInjector implements MembersInjector<InsertNotificationAction> {
  // Source for mNotificationDBManager. It is read once per injectMembers() call.
  private final Provider<NotificationDBManager> notificationDBManagerProvider;

  // Source for mAppLocalStateManager. It is read after the database manager has been assigned.
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public InsertNotificationAction_MembersInjector(
      Provider<NotificationDBManager> notificationDBManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.notificationDBManagerProvider = notificationDBManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<InsertNotificationAction> create(
      Provider<NotificationDBManager> notificationDBManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new InsertNotificationAction_MembersInjector(notificationDBManagerProvider, appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(InsertNotificationAction instance) {
    // If this provider throws, the following line is skipped, and mAppLocalStateManager stays
    // unset on the instance.
    injectMNotificationDBManager(instance, notificationDBManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.common.action.InsertNotificationAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(InsertNotificationAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    // Overwrites any earlier mAppLocalStateManager. Null is stored as is.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.common.action.InsertNotificationAction.mNotificationDBManager")
  public static void injectMNotificationDBManager(InsertNotificationAction instance,
      NotificationDBManager mNotificationDBManager) {
    // Overwrites any earlier mNotificationDBManager and leaves mAppLocalStateManager untouched, so
    // neither setter depends on the other having run.
    instance.mNotificationDBManager = mNotificationDBManager;
  }
}
