/*
 * Builds NorthStarPlanComparisonViewModel instances from five providers. Four of them feed the
 * constructor through newInstance. The fifth supplies ProductSettings, which get sets afterwards
 * through the static setter of NorthStarPlanComparisonViewModel_MembersInjector rather than
 * through the constructor.
 */
package com.android.mcafee.ui.north_star.plan_comparison;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.purchase.Purchase;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class NorthStarPlanComparisonViewModel_Factory implements Factory<NorthStarPlanComparisonViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Purchase> purchaseProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public NorthStarPlanComparisonViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Purchase> purchaseProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.purchaseProvider = purchaseProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  /**
   * Each call creates a new view model. It reads the four constructor providers, constructs the
   * view model, then injects mProductSettings. Because this field is set only after the
   * constructor returns, code that runs inside the constructor cannot rely on the injected
   * ProductSettings.
   */
  @Override
  public NorthStarPlanComparisonViewModel get() {
    NorthStarPlanComparisonViewModel instance = newInstance(applicationProvider.get(), purchaseProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
    NorthStarPlanComparisonViewModel_MembersInjector.injectMProductSettings(instance, productSettingsProvider.get());
    return instance;
  }

  /**
   * Wraps the five providers without calling them, so nothing is created until get runs.
   */
  public static NorthStarPlanComparisonViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<Purchase> purchaseProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new NorthStarPlanComparisonViewModel_Factory(applicationProvider, purchaseProvider, featureManagerProvider, appStateManagerProvider, productSettingsProvider);
  }

  /**
   * Constructs the view model with the four constructor arguments only. mProductSettings is not
   * injected here, so a caller that uses this method directly must set that field itself, as get
   * does.
   */
  public static NorthStarPlanComparisonViewModel newInstance(Application application,
      Purchase purchase, FeatureManager featureManager, AppStateManager appStateManager) {
    return new NorthStarPlanComparisonViewModel(application, purchase, featureManager, appStateManager);
  }
}
