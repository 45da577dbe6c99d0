/*
 * Builds PostRegistrationSetUpViewModel instances from nine dependencies. The constructor and
 * create only capture providers. get() resolves every provider in argument order and passes the
 * results to newInstance, which calls the view model constructor. newInstance can also be called
 * directly with ready objects, skipping the providers. The scope annotation records a singleton
 * scope, but get() keeps no cached instance and constructs a new view model on each call, so any
 * single-instance behavior has to come from code that wraps this factory.
 */
package com.android.mcafee.activation.postregistration;

import android.app.Application;

import com.android.mcafee.dashboard.DashboardCardManager;
import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostRegistrationSetUpViewModel_Factory implements Factory<PostRegistrationSetUpViewModel> {
  // Providers are held unresolved and are read only inside get(), once each per call.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<AuthOManager> authOManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<DashboardCardManager> dashboardCardManagerProvider;

  private final Provider<Purchase> purchaseProvider;

  // Assigns without checking for null. A null provider fails later, when get() dereferences it.
  public PostRegistrationSetUpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<Purchase> purchaseProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.authOManagerProvider = authOManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.dashboardCardManagerProvider = dashboardCardManagerProvider;
    this.purchaseProvider = purchaseProvider;
  }

  @Override
  public PostRegistrationSetUpViewModel get() {
    // Java evaluates arguments left to right, so Application is obtained first and Purchase last.
    // If any get() throws, no view model is created and the providers already called have still
    // been consulted.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), userInfoProviderProvider.get(), authOManagerProvider.get(), productSettingsProvider.get(), subscriptionProvider.get(), dashboardCardManagerProvider.get(), purchaseProvider.get());
  }

  // Equivalent to the constructor. The returned factory can be called repeatedly, producing one
  // view model per get().
  public static PostRegistrationSetUpViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<DashboardCardManager> dashboardCardManagerProvider,
      Provider<Purchase> purchaseProvider) {
    return new PostRegistrationSetUpViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, userInfoProviderProvider, authOManagerProvider, productSettingsProvider, subscriptionProvider, dashboardCardManagerProvider, purchaseProvider);
  }

  // Creates the view model straight from the supplied objects, with no provider lookups and no
  // null checks on the arguments.
  public static PostRegistrationSetUpViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      UserInfoProvider userInfoProvider, AuthOManager authOManager,
      ProductSettings productSettings, Subscription subscription,
      DashboardCardManager dashboardCardManager, Purchase purchase) {
    return new PostRegistrationSetUpViewModel(application, appStateManager, featureManager, userInfoProvider, authOManager, productSettings, subscription, dashboardCardManager, purchase);
  }
}
