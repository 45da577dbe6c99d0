/*
 * Creates SubscriptionIntroViewModel instances by constructor injection from five dependencies:
 * Application, AppStateManager, Subscription, FeatureManager and UserInfoProvider. get() takes one
 * value from each provider and hands them to newInstance, which calls the constructor directly, so
 * every call yields a new object. The static newInstance also lets callers build the view model
 * from values they already hold.
 */
package com.android.mcafee.activation.subscription;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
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
public final class SubscriptionIntroViewModel_Factory implements Factory<SubscriptionIntroViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Despite the name, this holds a Provider, and get() must be called on it to obtain the
   * UserInfoProvider.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public SubscriptionIntroViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public SubscriptionIntroViewModel get() {
    // Provider values are requested in argument order. An exception from any provider stops
    // construction before the constructor runs.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), subscriptionProvider.get(), featureManagerProvider.get(), userInfoProvider.get());
  }

  public static SubscriptionIntroViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new SubscriptionIntroViewModel_Factory(applicationProvider, appStateManagerProvider, subscriptionProvider, featureManagerProvider, userInfoProvider);
  }

  public static SubscriptionIntroViewModel newInstance(Application application,
      AppStateManager appStateManager, Subscription subscription, FeatureManager featureManager,
      UserInfoProvider userInfoProvider) {
    // No null check is needed here, because a constructor call never yields null.
    return new SubscriptionIntroViewModel(application, appStateManager, subscription, featureManager, userInfoProvider);
  }
}
