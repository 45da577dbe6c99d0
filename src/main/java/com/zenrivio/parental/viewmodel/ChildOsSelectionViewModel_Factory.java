/*
 * Supplies ChildOsSelectionViewModel instances through the Factory interface. An Application, an
 * AppStateManager and a ParentalControlsService are held as providers and resolved only when get()
 * is called. get() passes them to the static newInstance, which holds the single constructor call.
 * Callers that already have the three dependencies can call newInstance directly and skip the
 * providers.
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
public final class ChildOsSelectionViewModel_Factory implements Factory<ChildOsSelectionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  // Only stores the providers; no dependency is resolved until get().
  public ChildOsSelectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  @Override
  public ChildOsSelectionViewModel get() {
    // Order matters for side effects only: the Application provider is queried first, then
    // AppStateManager, then ParentalControlsService, and a new view model is built each time.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), parentalControlsServiceProvider.get());
  }

  // Static equivalent of the constructor, taking the same three providers in the same order.
  public static ChildOsSelectionViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new ChildOsSelectionViewModel_Factory(applicationProvider, appStateManagerProvider, parentalControlsServiceProvider);
  }

  public static ChildOsSelectionViewModel newInstance(Application application,
      AppStateManager appStateManager, ParentalControlsService parentalControlsService) {
    return new ChildOsSelectionViewModel(application, appStateManager, parentalControlsService);
  }
}
