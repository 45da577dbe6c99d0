/*
 * Supplies an AppNotificationManager by passing the Application from its provider to
 * AppNotificationModule.provideAppNotificationManager on each get() call. Its ScopeMetadata names
 * no scope, unlike the messaging factories, so the binding carries no scope marker and each
 * request calls the module method again.
 */
package com.android.mcafee.notification.dagger;

import android.app.Application;

import com.android.mcafee.notification.AppNotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNotificationModule_ProvideAppNotificationManagerFactory implements Factory<AppNotificationManager> {
  private final AppNotificationModule module;

  private final Provider<Application> applicationProvider;

  public AppNotificationModule_ProvideAppNotificationManagerFactory(AppNotificationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppNotificationManager get() {
    // The Application is looked up on every call rather than once at construction.
    return provideAppNotificationManager(module, applicationProvider.get());
  }

  public static AppNotificationModule_ProvideAppNotificationManagerFactory create(
      AppNotificationModule module, Provider<Application> applicationProvider) {
    return new AppNotificationModule_ProvideAppNotificationManagerFactory(module, applicationProvider);
  }

  public static AppNotificationManager provideAppNotificationManager(AppNotificationModule instance,
      Application application) {
    // A null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppNotificationManager(application));
  }
}
