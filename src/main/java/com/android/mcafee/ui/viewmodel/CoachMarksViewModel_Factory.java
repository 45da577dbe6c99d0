/*
 * Builds CoachMarksViewModel instances for Dagger by taking an Application and a FeatureManager
 * from the two providers it holds and passing them to the view model's constructor. Callers can
 * wrap providers with create and then call get. They can also skip the providers and call
 * newInstance with objects they already have.
 */
package com.android.mcafee.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;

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
public final class CoachMarksViewModel_Factory implements Factory<CoachMarksViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public CoachMarksViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public CoachMarksViewModel get() {
    // Each call asks both providers again, so the view model gets whatever instances their
    // bindings return at that moment. The argument order matches the constructor's parameters.
    return newInstance(applicationProvider.get(), featureManagerProvider.get());
  }

  public static CoachMarksViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CoachMarksViewModel_Factory(applicationProvider, featureManagerProvider);
  }

  public static CoachMarksViewModel newInstance(Application application,
      FeatureManager featureManager) {
    return new CoachMarksViewModel(application, featureManager);
  }
}
