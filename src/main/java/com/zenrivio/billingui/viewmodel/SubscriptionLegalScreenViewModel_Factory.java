/*
 * Creates SubscriptionLegalScreenViewModel instances from seven providers. The constructor stores
 * them. get() asks each for a value in the order application, user info, feature manager, app
 * state, subscription, purchase, product settings, and passes the values to newInstance, which
 * calls the view model constructor. Each get() call therefore produces a new view model.
 */
package com.zenrivio.billingui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.purchase.Purchase;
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
public final class SubscriptionLegalScreenViewModel_Factory implements Factory<SubscriptionLegalScreenViewModel> {
  /**
   * Each field supplies one constructor parameter. The declared order is the order in which get()
   * reads the providers.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<Purchase> purchaseProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  /**
   * This order differs from the plan details factories; for example, purchase is sixth here but
   * second there. Arguments must be passed in this order.
   */
  public SubscriptionLegalScreenViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider, Provider<Purchase> purchaseProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.purchaseProvider = purchaseProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  /**
   * Makes seven provider calls and one constructor call per invocation, with nothing cached. An
   * exception from any provider stops the build, and no view model is returned.
   */
  @Override
  public SubscriptionLegalScreenViewModel get() {
    return newInstance(applicationProvider.get(), userInfoProviderProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get(), subscriptionProvider.get(), purchaseProvider.get(), productSettingsProvider.get());
  }

  /**
   * Returns a new factory and keeps the constructor's argument order.
   */
  public static SubscriptionLegalScreenViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider, Provider<Purchase> purchaseProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new SubscriptionLegalScreenViewModel_Factory(applicationProvider, userInfoProviderProvider, featureManagerProvider, appStateManagerProvider, subscriptionProvider, purchaseProvider, productSettingsProvider);
  }

  /**
   * Builds from values already at hand. They reach the constructor unchanged and are not checked
   * for null.
   */
  public static SubscriptionLegalScreenViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider, FeatureManager featureManager,
      AppStateManager appStateManager, Subscription subscription, Purchase purchase,
      ProductSettings productSettings) {
    return new SubscriptionLegalScreenViewModel(application, userInfoProvider, featureManager, appStateManager, subscription, purchase, productSettings);
  }
}
