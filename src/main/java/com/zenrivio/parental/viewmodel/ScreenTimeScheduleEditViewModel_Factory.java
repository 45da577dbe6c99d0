/*
 * Creates ScreenTimeScheduleEditViewModel instances for dependency injection. The factory stores
 * three providers, for the Application, the AppStateManager and the ParentalControlsService. On
 * each get() it asks every provider for a value and passes the three results to newInstance.
 * create and newInstance are static helpers that build the factory or the view model directly.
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
public final class ScreenTimeScheduleEditViewModel_Factory implements Factory<ScreenTimeScheduleEditViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  // Only stores the three providers; nothing is resolved or validated here.
  public ScreenTimeScheduleEditViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  @Override
  public ScreenTimeScheduleEditViewModel get() {
    // Returns a fresh ScreenTimeScheduleEditViewModel on every call. Three calls give three
    // objects and nine provider lookups in all.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), parentalControlsServiceProvider.get());
  }

  // Same result as calling the constructor with these providers.
  public static ScreenTimeScheduleEditViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new ScreenTimeScheduleEditViewModel_Factory(applicationProvider, appStateManagerProvider, parentalControlsServiceProvider);
  }

  // The one place that calls the view model constructor, used by get() and open to direct callers.
  public static ScreenTimeScheduleEditViewModel newInstance(Application application,
      AppStateManager appStateManager, ParentalControlsService parentalControlsService) {
    return new ScreenTimeScheduleEditViewModel(application, appStateManager, parentalControlsService);
  }
}
