/*
 * Creates SubscriptionExpireViewModel instances from seven providers, including one for an
 * AuthOManager. The constructor keeps the providers. get() fetches one value from each and passes
 * the seven values to newInstance, which calls the view model constructor. Every get() therefore
 * returns a new view model.
 */
package com.zenrivio.billingui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.purchase.Purchase;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.zenrivio.oauth.auth0.AuthOManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionExpireViewModel_Factory implements Factory<SubscriptionExpireViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Purchase> purchaseProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  /**
   * This provider fills the last constructor parameter and supplies an AuthOManager.
   */
  private final Provider<AuthOManager> auth0ManagerProvider;

  /**
   * The parameter order here is application, feature manager, purchase, subscription, app state,
   * user info, auth. It differs from the plan details factories, where purchase comes second and
   * feature manager seventh.
   */
  public SubscriptionExpireViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Purchase> purchaseProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<AuthOManager> auth0ManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.purchaseProvider = purchaseProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.auth0ManagerProvider = auth0ManagerProvider;
  }

  /**
   * Providers are asked in constructor order, one get() each, seven in all per call. If a later
   * provider throws, the values already obtained are discarded with no view model built.
   */
  @Override
  public SubscriptionExpireViewModel get() {
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), purchaseProvider.get(), subscriptionProvider.get(), appStateManagerProvider.get(), userInfoProviderProvider.get(), auth0ManagerProvider.get());
  }

  /**
   * Returns a new factory with the providers in the same order as the constructor.
   */
  public static SubscriptionExpireViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Purchase> purchaseProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<AuthOManager> auth0ManagerProvider) {
    return new SubscriptionExpireViewModel_Factory(applicationProvider, featureManagerProvider, purchaseProvider, subscriptionProvider, appStateManagerProvider, userInfoProviderProvider, auth0ManagerProvider);
  }

  /**
   * For callers that already hold all seven dependencies. The arguments must follow the
   * constructor's order, and none is checked before use.
   */
  public static SubscriptionExpireViewModel newInstance(Application application,
      FeatureManager featureManager, Purchase purchase, Subscription subscription,
      AppStateManager appStateManager, UserInfoProvider userInfoProvider,
      AuthOManager auth0Manager) {
    return new SubscriptionExpireViewModel(application, featureManager, purchase, subscription, appStateManager, userInfoProvider, auth0Manager);
  }
}
