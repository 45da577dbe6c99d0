/*
 * Supplies PermissionSlipViewModel objects to dependency injection through the Factory interface.
 * An Application, an AppStateManager and a ParentalControlsService are held as providers and
 * resolved only inside get(). get() then forwards them to newInstance, the sole constructor call.
 * create wraps the public constructor with the same parameter order.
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
public final class PermissionSlipViewModel_Factory implements Factory<PermissionSlipViewModel> {
  // Final field, fixed at construction like the other two providers.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  public PermissionSlipViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  @Override
  public PermissionSlipViewModel get() {
    // Each invocation queries all three providers and returns a newly built view model. If any
    // provider throws, no view model is created.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), parentalControlsServiceProvider.get());
  }

  public static PermissionSlipViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new PermissionSlipViewModel_Factory(applicationProvider, appStateManagerProvider, parentalControlsServiceProvider);
  }

  // Argument order must match the view model constructor: application, state manager, then
  // service.
  public static PermissionSlipViewModel newInstance(Application application,
      AppStateManager appStateManager, ParentalControlsService parentalControlsService) {
    return new PermissionSlipViewModel(application, appStateManager, parentalControlsService);
  }
}
