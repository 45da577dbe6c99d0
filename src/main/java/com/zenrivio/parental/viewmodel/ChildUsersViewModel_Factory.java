/*
 * Produces ChildUsersViewModel objects for dependency injection. Three providers are kept:
 * Application, AppStateManager and ParentalControlsService. get() unwraps each of them once per
 * call, and newInstance then builds the view model. create and the public constructor both give a
 * factory that behaves the same way.
 */
package com.zenrivio.parental.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.parental.networkservice.ParentalControlsService;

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
public final class ChildUsersViewModel_Factory implements Factory<ChildUsersViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  // Keeps the providers without calling them, so building the factory costs nothing until an
  // instance is requested.
  public ChildUsersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  @Override
  public ChildUsersViewModel get() {
    // A new ChildUsersViewModel comes back on every call. The arguments are resolved left to right
    // before newInstance runs.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), parentalControlsServiceProvider.get());
  }

  public static ChildUsersViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new ChildUsersViewModel_Factory(applicationProvider, appStateManagerProvider, parentalControlsServiceProvider);
  }

  // Lets a caller construct the view model from concrete dependencies with no Provider wrapping.
  public static ChildUsersViewModel newInstance(Application application,
      AppStateManager appStateManager, ParentalControlsService parentalControlsService) {
    return new ChildUsersViewModel(application, appStateManager, parentalControlsService);
  }
}
