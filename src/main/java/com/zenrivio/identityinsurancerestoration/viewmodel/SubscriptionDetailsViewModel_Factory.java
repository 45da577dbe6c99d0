/*
 * Supplies SubscriptionDetailsViewModel instances by resolving five dependencies: the Application,
 * AppStateManager, FeatureManager, ProductSettings and Subscription. Construction and create only
 * keep the providers. Each get call fetches one value from each provider and forwards them through
 * newInstance to the view model constructor. Because get always calls the constructor, two calls
 * give two separate view models, even when the providers hand back shared dependencies.
 */
package com.zenrivio.identityinsurancerestoration.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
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
public final class SubscriptionDetailsViewModel_Factory implements Factory<SubscriptionDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<Subscription> subscriptionProvider;

  /**
   * The five providers are kept unchanged; none is read until get.
   */
  public SubscriptionDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<Subscription> subscriptionProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public SubscriptionDetailsViewModel get() {
    // Arguments are evaluated left to right, so if a provider throws, the error propagates, the
    // providers after it are not read, and no view model is created.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), productSettingsProvider.get(), subscriptionProvider.get());
  }

  public static SubscriptionDetailsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<Subscription> subscriptionProvider) {
    return new SubscriptionDetailsViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, productSettingsProvider, subscriptionProvider);
  }

  /**
   * The parameter order must match the view model constructor; all five arguments pass straight
   * through without checks.
   */
  public static SubscriptionDetailsViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      ProductSettings productSettings, Subscription subscription) {
    return new SubscriptionDetailsViewModel(application, appStateManager, featureManager, productSettings, subscription);
  }
}
