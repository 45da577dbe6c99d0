/*
 * Dagger member injector for ShowLowPrioritySilentNotification that sets two fields on an existing
 * instance: mNotificationManager through ShowNotificationBase_MembersInjector's static setter and
 * this class's own mAppStateManager. Each provider is asked once per injectMembers call.
 */
package com.zenrivio.notification.actions;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.notification.NotificationManager;
import com.zenrivio.notification.actions.base.ShowNotificationBase_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ShowLowPrioritySilentNotification_MembersInjector implements MembersInjector<ShowLowPrioritySilentNotification> {
  /**
   * Neither provider is resolved before injection, so building the injector creates no manager
   * objects.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ShowLowPrioritySilentNotification_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ShowLowPrioritySilentNotification> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ShowLowPrioritySilentNotification_MembersInjector(notificationManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ShowLowPrioritySilentNotification instance) {
    // Sets the field handled by the base-class injector first, then the field this injector owns.
    ShowNotificationBase_MembersInjector.injectMNotificationManager(instance, notificationManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.notification.actions.ShowLowPrioritySilentNotification.mAppStateManager")
  public static void injectMAppStateManager(ShowLowPrioritySilentNotification instance,
      AppStateManager mAppStateManager) {
    // Direct field assignment, which needs the field to be accessible from this package.
    instance.mAppStateManager = mAppStateManager;
  }
}
