/*
 * Builds PlanDetailsViewModelOld instances from eight providers. The constructor stores the
 * providers. get() draws one value from each and passes them to newInstance, which calls the view
 * model's constructor, so every get() returns a new view model. The static create and newInstance
 * methods let callers build the factory, or the view model from ready values, without calling this
 * constructor.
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
public final class PlanDetailsViewModelOld_Factory implements Factory<PlanDetailsViewModelOld> {
  /**
   * There are eight providers, one per view model constructor parameter. get() reads them in the
   * same order the constructor declares them: application, purchase, app state, subscription, user
   * info, product settings, feature manager, time util.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Purchase> purchaseProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  /**
   * Only stores the providers; no provider is asked for a value until get() runs.
   */
  public PlanDetailsViewModelOld_Factory(Provider<Application> applicationProvider,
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
   * Each call makes all eight provider get() calls, left to right, then one constructor call.
   * Nothing is cached, so two calls give two separate view models. If any provider throws,
   * construction stops and no view model is returned.
   */
  @Override
  public PlanDetailsViewModelOld get() {
    return newInstance(applicationProvider.get(), purchaseProvider.get(), appStateManagerProvider.get(), subscriptionProvider.get(), userInfoProviderProvider.get(), productSettingsProvider.get(), featureManagerProvider.get(), timeUtilProvider.get());
  }

  /**
   * Returns a new factory each time, with the same argument order as the constructor.
   */
  public static PlanDetailsViewModelOld_Factory create(Provider<Application> applicationProvider,
      Provider<Purchase> purchaseProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<TimeUtil> timeUtilProvider) {
    return new PlanDetailsViewModelOld_Factory(applicationProvider, purchaseProvider, appStateManagerProvider, subscriptionProvider, userInfoProviderProvider, productSettingsProvider, featureManagerProvider, timeUtilProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold the dependencies. The
   * values go to the constructor unchanged and unchecked, in the same order.
   */
  public static PlanDetailsViewModelOld newInstance(Application application, Purchase purchase,
      AppStateManager appStateManager, Subscription subscription, UserInfoProvider userInfoProvider,
      ProductSettings productSettings, FeatureManager featureManager, TimeUtil timeUtil) {
    return new PlanDetailsViewModelOld(application, purchase, appStateManager, subscription, userInfoProvider, productSettings, featureManager, timeUtil);
  }
}
