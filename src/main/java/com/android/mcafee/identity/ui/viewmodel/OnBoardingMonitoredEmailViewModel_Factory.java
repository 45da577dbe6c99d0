/*
 * Builds OnBoardingMonitoredEmailViewModel objects from an Application provider and an
 * AppStateManager provider. create wraps the providers. Each get call pulls one value from each
 * provider and passes them through newInstance to the constructor, so every call returns a new
 * view model with no field injection afterward.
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
public final class OnBoardingMonitoredEmailViewModel_Factory implements Factory<OnBoardingMonitoredEmailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public OnBoardingMonitoredEmailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public OnBoardingMonitoredEmailViewModel get() {
    // Order matches the constructor: application first, then state manager.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static OnBoardingMonitoredEmailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OnBoardingMonitoredEmailViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * For callers that hold both values directly and do not need providers.
   */
  public static OnBoardingMonitoredEmailViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new OnBoardingMonitoredEmailViewModel(application, appStateManager);
  }
}
