/*
 * Provides the PushNotificationService interface by calling
 * PushNotificationServiceImplModule.getPushNotificationService with the API client, the
 * Application and the AppStateManager. The sibling factories line up by type: OkHttpClient and
 * Gson feed Retrofit, Retrofit feeds the API, and the API feeds this service. The result is typed
 * as the interface, so the module picks the concrete class. A null return is rejected.
 */
package com.zenrivio.pps.push_notification.cloudservice.dagger;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationService;
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationServiceAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.pps.push_notification.dagger.PushNotificationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationServiceImplModule_GetPushNotificationServiceFactory implements Factory<PushNotificationService> {
  // Fixed at construction and reused by every get(), so the module method always runs on this one
  // instance.
  private final PushNotificationServiceImplModule module;

  private final Provider<PushNotificationServiceAPI> pushNotificationServiceApiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public PushNotificationService get() {
    // The three providers are called left to right on each get(). The service is not cached here
    // even though the ScopeMetadata names PushNotificationScope, so repeated calls reach the
    // module each time.
    return getPushNotificationService(module, pushNotificationServiceApiProvider.get(), applicationProvider.get(), appStateManagerProvider.get());
  }

  public PushNotificationServiceImplModule_GetPushNotificationServiceFactory(
      PushNotificationServiceImplModule module,
      Provider<PushNotificationServiceAPI> pushNotificationServiceApiProvider,
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.pushNotificationServiceApiProvider = pushNotificationServiceApiProvider;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static PushNotificationServiceImplModule_GetPushNotificationServiceFactory create(
      PushNotificationServiceImplModule module,
      Provider<PushNotificationServiceAPI> pushNotificationServiceApiProvider,
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    return new PushNotificationServiceImplModule_GetPushNotificationServiceFactory(module, pushNotificationServiceApiProvider, applicationProvider, appStateManagerProvider);
  }

  public static PushNotificationService getPushNotificationService(
      PushNotificationServiceImplModule instance, PushNotificationServiceAPI pushNotificationServiceApi,
      Application application, AppStateManager appStateManager) {
    // A null from the module method makes checkNotNullFromProvides throw, rather than handing null
    // to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.getPushNotificationService(pushNotificationServiceApi, application, appStateManager));
  }
}
