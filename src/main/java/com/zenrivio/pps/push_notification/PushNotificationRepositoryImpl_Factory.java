/*
 * Builds PushNotificationRepositoryImpl objects for Dagger from two providers, one for the push
 * notification service and one for the app state manager. get asks each provider for a value,
 * service first, and passes both to newInstance, which calls the constructor. create wraps the
 * providers in a new factory, and newInstance can be used on its own when the values are already
 * at hand.
 */
package com.zenrivio.pps.push_notification;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationRepositoryImpl_Factory implements Factory<PushNotificationRepositoryImpl> {
  private final Provider<PushNotificationService> serviceProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PushNotificationRepositoryImpl_Factory(
      Provider<PushNotificationService> serviceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PushNotificationRepositoryImpl get() {
    // A new repository is built on every call; any caching belongs to the binding that uses this
    // factory.
    return newInstance(serviceProvider.get(), appStateManagerProvider.get());
  }

  public static PushNotificationRepositoryImpl_Factory create(
      Provider<PushNotificationService> serviceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PushNotificationRepositoryImpl_Factory(serviceProvider, appStateManagerProvider);
  }

  public static PushNotificationRepositoryImpl newInstance(PushNotificationService service,
      AppStateManager appStateManager) {
    return new PushNotificationRepositoryImpl(service, appStateManager);
  }
}
