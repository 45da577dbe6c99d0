/*
 * Creates PlanDetailsViewModel instances. It uses the same eight dependencies, in the same order,
 * as the factory for PlanDetailsViewModelOld. The providers are kept from construction. Each get()
 * asks every provider for a value and hands all eight to newInstance, which calls the view model
 * constructor. The result is a new view model on every call, built from whatever the providers
 * return at that moment.
 */
package com.zenrivio.billingui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.purchase.Purchase;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.android.mcafee.time.TimeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanDetailsViewModel_Factory implements Factory<PlanDetailsViewModel> {
  /**
   * Each field feeds one constructor parameter. Their order matches the argument order in get()
   * and newInstance, which the view model constructor needs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Purchase> purchaseProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  public PlanDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Purchase> purchaseProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<TimeUtil> timeUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.purchaseProvider = purchaseProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.timeUtilProvider = timeUtilProvider;
  }

  /**
   * Makes eight provider calls in sequence, then builds the view model. For example, the first
   * argument comes from applicationProvider and the last from timeUtilProvider. An exception from
   * any provider stops the build.
   */
  @Override
  public PlanDetailsViewModel get() {
    return newInstance(applicationProvider.get(), purchaseProvider.get(), appStateManagerProvider.get(), subscriptionProvider.get(), userInfoProviderProvider.get(), productSettingsProvider.get(), featureManagerProvider.get(), timeUtilProvider.get());
  }

  /**
   * Works the same as the constructor; it exists so callers can obtain a factory through a static
   * method.
   */
  public static PlanDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Purchase> purchaseProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<TimeUtil> timeUtilProvider) {
    return new PlanDetailsViewModel_Factory(applicationProvider, purchaseProvider, appStateManagerProvider, subscriptionProvider, userInfoProviderProvider, productSettingsProvider, featureManagerProvider, timeUtilProvider);
  }

  /**
   * Builds directly from existing values. No argument is checked for null before it reaches the
   * constructor.
   */
  public static PlanDetailsViewModel newInstance(Application application, Purchase purchase,
      AppStateManager appStateManager, Subscription subscription, UserInfoProvider userInfoProvider,
      ProductSettings productSettings, FeatureManager featureManager, TimeUtil timeUtil) {
    return new PlanDetailsViewModel(application, purchase, appStateManager, subscription, userInfoProvider, productSettings, featureManager, timeUtil);
  }
}
