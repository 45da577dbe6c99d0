/*
 * Builds NorthStarFeedbackViewModel instances for Dagger from four providers held in final fields.
 * get() pulls one value from each provider at call time and hands them to newInstance, which calls
 * the view model constructor in a fixed argument order. create() is the static entry point that
 * wraps the providers. Nothing is cached here, so every get() call constructs a new view model.
 */
package com.android.mcafee.feedback.viewmodel;

import android.app.Application;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NorthStarFeedbackViewModel_Factory implements Factory<NorthStarFeedbackViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public NorthStarFeedbackViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public NorthStarFeedbackViewModel get() {
    // Providers are resolved here rather than in the constructor, so each call uses whatever the
    // providers return at that moment. The argument order must match newInstance's parameters.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), subscriptionProvider.get(), userInfoProviderProvider.get());
  }

  public static NorthStarFeedbackViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new NorthStarFeedbackViewModel_Factory(applicationProvider, appStateManagerProvider, subscriptionProvider, userInfoProviderProvider);
  }

  // Bypasses the providers so a caller that already holds concrete dependencies can construct the
  // view model directly.
  public static NorthStarFeedbackViewModel newInstance(Application application,
      AppStateManager appStateManager, Subscription subscription,
      UserInfoProvider userInfoProvider) {
    return new NorthStarFeedbackViewModel(application, appStateManager, subscription, userInfoProvider);
  }
}
