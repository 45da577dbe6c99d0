/*
 * Creates SubscriptionIntroViewModelEx1 instances by constructor injection. get() collects six
 * dependencies from providers (Application, AppStateManager, Subscription, FeatureManager,
 * UserInfoProvider and ConfigManager) and passes them to newInstance, which calls the constructor.
 * Unlike the module-backed factories, there is no null check on the result, since a constructor
 * call cannot yield null. The factory holds only providers, so it shares no mutable state between
 * calls.
 */
package com.android.mcafee.activation.subscription;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.ConfigManager;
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
public final class SubscriptionIntroViewModelEx1_Factory implements Factory<SubscriptionIntroViewModelEx1> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Despite the name, this holds a Provider; calling get() on it yields the UserInfoProvider
   * handed to the view model.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SubscriptionIntroViewModelEx1_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public SubscriptionIntroViewModelEx1 get() {
    // A new view model object is built on every call. Keeping a single instance is up to whoever
    // calls get().
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), subscriptionProvider.get(), featureManagerProvider.get(), userInfoProvider.get(), configManagerProvider.get());
  }

  public static SubscriptionIntroViewModelEx1_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProvider, Provider<ConfigManager> configManagerProvider) {
    // Adds nothing beyond the constructor: the providers are stored as given and only used when
    // get() runs.
    return new SubscriptionIntroViewModelEx1_Factory(applicationProvider, appStateManagerProvider, subscriptionProvider, featureManagerProvider, userInfoProvider, configManagerProvider);
  }

  public static SubscriptionIntroViewModelEx1 newInstance(Application application,
      AppStateManager appStateManager, Subscription subscription, FeatureManager featureManager,
      UserInfoProvider userInfoProvider, ConfigManager configManager) {
    // Arguments are passed positionally, so their order here must match the constructor's
    // parameter order.
    return new SubscriptionIntroViewModelEx1(application, appStateManager, subscription, featureManager, userInfoProvider, configManager);
  }
}
