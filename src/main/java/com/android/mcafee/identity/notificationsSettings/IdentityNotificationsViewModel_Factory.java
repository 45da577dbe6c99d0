/*
 * Supplies IdentityNotificationsViewModel instances for dependency injection. get pulls an
 * Application and an AppStateManager from the two providers on each call and hands them to
 * newInstance, which calls the constructor. create is the static way to build the factory, and
 * newInstance can be called directly when both dependencies are already at hand.
 */
package com.android.mcafee.identity.notificationsSettings;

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
public final class IdentityNotificationsViewModel_Factory implements Factory<IdentityNotificationsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public IdentityNotificationsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public IdentityNotificationsViewModel get() {
    // Both providers are asked again on every call, so whether the dependencies are new or shared
    // is up to them.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static IdentityNotificationsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new IdentityNotificationsViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static IdentityNotificationsViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new IdentityNotificationsViewModel(application, appStateManager);
  }
}
