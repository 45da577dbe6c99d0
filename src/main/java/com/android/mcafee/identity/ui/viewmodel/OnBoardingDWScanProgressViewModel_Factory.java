/*
 * Builds OnBoardingDWScanProgressViewModel objects from an Application provider and an
 * AppStateManager provider, with no FeatureManager and no field injection. create wraps the
 * providers, and get pulls one value from each and passes them to newInstance. newInstance calls
 * the constructor, so every get yields a fresh view model.
 */
package com.android.mcafee.identity.ui.viewmodel;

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
public final class OnBoardingDWScanProgressViewModel_Factory implements Factory<OnBoardingDWScanProgressViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public OnBoardingDWScanProgressViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public OnBoardingDWScanProgressViewModel get() {
    // Arguments go in constructor order, application first, and each provider is asked once per
    // call.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static OnBoardingDWScanProgressViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OnBoardingDWScanProgressViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Lets code that already holds both dependencies build the view model without providers.
   */
  public static OnBoardingDWScanProgressViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new OnBoardingDWScanProgressViewModel(application, appStateManager);
  }
}
