/*
 * Supplies NotificationManager to the dependency graph. On each get() it asks the provider for the
 * Application and passes it to a static helper. The helper calls the module's
 * getNotificationManager and rejects a null result. This class keeps no manager between calls.
 */
package com.zenrivio.notification.dagger;

import android.app.Application;

import com.zenrivio.notification.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class NotificationManagerModule_GetNotificationManagerFactory implements Factory<NotificationManager> {
  private final NotificationManagerModule module;

  private final Provider<Application> applicationProvider;

  public NotificationManagerModule_GetNotificationManagerFactory(NotificationManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return getNotificationManager(module, applicationProvider.get());
  }

  public static NotificationManagerModule_GetNotificationManagerFactory create(
      NotificationManagerModule module, Provider<Application> applicationProvider) {
    return new NotificationManagerModule_GetNotificationManagerFactory(module, applicationProvider);
  }

  public static NotificationManager getNotificationManager(NotificationManagerModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // that module method must never return null.
    return Preconditions.checkNotNullFromProvides(instance.getNotificationManager(application));
  }
}
