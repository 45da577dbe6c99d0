/*
 * Fills the two injected fields of a ShowVPNBandwithReachedNotification from providers. The
 * notification manager field belongs to the ShowNotificationBase parent, so it is set through that
 * parent's injector's static method. The app state manager field belongs to the class itself and
 * is set by the static setter here. Each injectMembers call draws a fresh value from both
 * providers.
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

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowVPNBandwithReachedNotification_MembersInjector implements MembersInjector<ShowVPNBandwithReachedNotification> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ShowVPNBandwithReachedNotification_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ShowVPNBandwithReachedNotification> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ShowVPNBandwithReachedNotification_MembersInjector(notificationManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ShowVPNBandwithReachedNotification instance) {
    // The inherited field is set first, and it goes through the parent's static setter, so only
    // one method writes that field. If the field in ShowNotificationBase is renamed or retyped,
    // this call changes with it.
    ShowNotificationBase_MembersInjector.injectMNotificationManager(instance, notificationManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.notification.actions.ShowVPNBandwithReachedNotification.mAppStateManager")
  public static void injectMAppStateManager(ShowVPNBandwithReachedNotification instance,
      AppStateManager mAppStateManager) {
    // Writes the field directly, so the field must be visible from this package. It is static so
    // callers can inject a ready value without building this injector.
    instance.mAppStateManager = mAppStateManager;
  }
}
