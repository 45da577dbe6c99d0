/*
 * Creates ChildSetUpViewModel instances on demand for dependency injection. It keeps providers for
 * the Application, the AppStateManager and the ParentalControlsService. Each get() call resolves
 * all three and builds one new view model through newInstance.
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
public final class ChildSetUpViewModel_Factory implements Factory<ChildSetUpViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Provider of the service handed to the view model as its third constructor argument.
  private final Provider<ParentalControlsService> parentalControlsServiceProvider;

  public ChildSetUpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.parentalControlsServiceProvider = parentalControlsServiceProvider;
  }

  @Override
  public ChildSetUpViewModel get() {
    // No caching happens here. Three calls to get() make three view models and ask each provider
    // three times; whether those providers return shared objects is up to them.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), parentalControlsServiceProvider.get());
  }

  public static ChildSetUpViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ParentalControlsService> parentalControlsServiceProvider) {
    return new ChildSetUpViewModel_Factory(applicationProvider, appStateManagerProvider, parentalControlsServiceProvider);
  }

  // The single place that calls the view model constructor, shared by get() and by callers that
  // hold the dependencies directly.
  public static ChildSetUpViewModel newInstance(Application application,
      AppStateManager appStateManager, ParentalControlsService parentalControlsService) {
    return new ChildSetUpViewModel(application, appStateManager, parentalControlsService);
  }
}
