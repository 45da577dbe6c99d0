/*
 * Supplies PushNotificationServiceImpl objects by reading three providers (the API interface, the
 * Application and the AppStateManager) and passing their values to the constructor in that order.
 * Both get() and newInstance build the object the same way. Nothing is cached here, so every get()
 * constructs a new service.
 */
package com.zenrivio.pps.push_notification.cloudservice;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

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
public final class PushNotificationServiceImpl_Factory implements Factory<PushNotificationServiceImpl> {
  private final Provider<PushNotificationServiceAPI> pushNotificationServiceApiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public PushNotificationServiceImpl get() {
    // Java evaluates these arguments left to right, so the API provider is asked first. If any
    // provider throws, no service is built and the error reaches the caller of get().
    return newInstance(pushNotificationServiceApiProvider.get(), applicationProvider.get(), appStateManagerProvider.get());
  }

  public PushNotificationServiceImpl_Factory(
      Provider<PushNotificationServiceAPI> pushNotificationServiceApiProvider,
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    this.pushNotificationServiceApiProvider = pushNotificationServiceApiProvider;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  // create only wraps the constructor, and the providers are stored rather than called. No
  // dependency is resolved until get() runs.
  public static PushNotificationServiceImpl_Factory create(
      Provider<PushNotificationServiceAPI> pushNotificationServiceApiProvider,
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    return new PushNotificationServiceImpl_Factory(pushNotificationServiceApiProvider, applicationProvider, appStateManagerProvider);
  }

  public static PushNotificationServiceImpl newInstance(PushNotificationServiceAPI pushNotificationServiceApi,
      Application application, AppStateManager appStateManager) {
    return new PushNotificationServiceImpl(pushNotificationServiceApi, application, appStateManager);
  }
}
