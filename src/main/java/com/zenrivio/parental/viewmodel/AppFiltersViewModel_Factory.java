/*
 * Builds AppFiltersViewModel objects for dependency injection from three providers: an
 * Application, an AppStateManager and a ParentalControlsService. The providers are stored once
 * when the factory is built. get() reads each of them and hands the values to newInstance, and
 * create is a static way to build the same factory.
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
public final class AppFiltersViewModel_Factory implements Factory<AppFiltersViewModel> {
  // The three provider fields are final and set only in the constructor, so one factory always
  // draws from the same sources.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  public AppFiltersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    // Nothing is checked for null here; a null provider only fails, with a NullPointerException,
    // when get() runs.
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  @Override
  public AppFiltersViewModel get() {
    // Each call asks the providers in argument order and returns a new view model, so two calls
    // give two distinct objects.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), parentalControlsServiceProvider.get());
  }

  public static AppFiltersViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new AppFiltersViewModel_Factory(applicationProvider, appStateManagerProvider, parentalControlsServiceProvider);
  }

  public static AppFiltersViewModel newInstance(Application application,
      AppStateManager appStateManager, ParentalControlsService parentalControlsService) {
    return new AppFiltersViewModel(application, appStateManager, parentalControlsService);
  }
}
