/*
 * Produces ScreenTimeScheduleViewModel objects on request. An Application, an AppStateManager and
 * a ParentalControlsService are kept behind providers. get() unwraps all three for each instance
 * and delegates the construction to newInstance.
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
public final class ScreenTimeScheduleViewModel_Factory implements Factory<ScreenTimeScheduleViewModel> {
  // The three provider fields never change after construction, so every view model from one
  // factory draws on the same providers.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  public ScreenTimeScheduleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  @Override
  public ScreenTimeScheduleViewModel get() {
    // The providers are resolved in the order application, state manager, service, and a new view
    // model is built each call; any sharing between instances depends only on what the providers
    // return.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), parentalControlsServiceProvider.get());
  }

  // Static way to build this factory, matching the public constructor argument for argument.
  public static ScreenTimeScheduleViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new ScreenTimeScheduleViewModel_Factory(applicationProvider, appStateManagerProvider, parentalControlsServiceProvider);
  }

  // Lets a caller holding real dependencies build the view model without providers.
  public static ScreenTimeScheduleViewModel newInstance(Application application,
      AppStateManager appStateManager, ParentalControlsService parentalControlsService) {
    return new ScreenTimeScheduleViewModel(application, appStateManager, parentalControlsService);
  }
}
