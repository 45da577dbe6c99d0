/*
 * Supplies OnboardSuccessFragmentViewModel to Dagger's object graph. The factory keeps one
 * provider per constructor argument. get() turns them into concrete Application, AppStateManager
 * and FeatureManager values before handing them to newInstance for construction.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardSuccessFragmentViewModel_Factory implements Factory<OnboardSuccessFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public OnboardSuccessFragmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public OnboardSuccessFragmentViewModel get() {
    // Resolves the providers afresh on each call, so two calls give two distinct view models.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static OnboardSuccessFragmentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Performs no checks on the providers; problems such as a null provider surface only later,
    // inside get().
    return new OnboardSuccessFragmentViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static OnboardSuccessFragmentViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    // Argument order must match the view model's constructor: application, app state manager,
    // feature manager.
    return new OnboardSuccessFragmentViewModel(application, appStateManager, featureManager);
  }
}
