/*
 * Builds WebFiltersViewModel instances for dependency injection from three stored providers:
 * Application, AppStateManager and ParentalControlsService. The providers are captured once in the
 * constructor and resolved lazily. Each get() call resolves them and passes the values to
 * newInstance, which runs the view model constructor.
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
public final class WebFiltersViewModel_Factory implements Factory<WebFiltersViewModel> {
  // No null check is made on these fields; a missing provider surfaces as a NullPointerException
  // only inside get().
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  public WebFiltersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  @Override
  public WebFiltersViewModel get() {
    // Every call yields a distinct WebFiltersViewModel. For example, two calls make two objects
    // and ask each provider twice.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), parentalControlsServiceProvider.get());
  }

  public static WebFiltersViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new WebFiltersViewModel_Factory(applicationProvider, appStateManagerProvider, parentalControlsServiceProvider);
  }

  // Shared by get() and by callers that already hold the three dependencies; the parameter order
  // matches the constructor.
  public static WebFiltersViewModel newInstance(Application application,
      AppStateManager appStateManager, ParentalControlsService parentalControlsService) {
    return new WebFiltersViewModel(application, appStateManager, parentalControlsService);
  }
}
