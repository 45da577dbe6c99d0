/*
 * Produces OnBoardingCreateAccountViewModel objects by constructor injection only. An Application,
 * an AppStateManager, a FeatureManager and a Subscription are resolved from their providers on
 * each get() and passed to newInstance. No field injection follows and no instance is retained, so
 * every get() returns a newly built view model.
 */
package com.android.mcafee.activation.registration;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingCreateAccountViewModel_Factory implements Factory<OnBoardingCreateAccountViewModel> {
  /**
   * There is one provider per constructor argument, in the constructor's parameter order.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  public OnBoardingCreateAccountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public OnBoardingCreateAccountViewModel get() {
    // The providers are resolved left to right; an exception from any of them aborts before the
    // view model constructor runs.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), subscriptionProvider.get());
  }

  /**
   * create() simply wraps the public constructor.
   */
  public static OnBoardingCreateAccountViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider) {
    return new OnBoardingCreateAccountViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, subscriptionProvider);
  }

  /**
   * Callers that already have the four dependencies can build the view model here without a
   * factory instance.
   */
  public static OnBoardingCreateAccountViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager, Subscription subscription) {
    return new OnBoardingCreateAccountViewModel(application, appStateManager, featureManager, subscription);
  }
}
