/*
 * Produces FeatureLandingViewModel instances for Dagger from four dependencies: an Application, an
 * AppStateManager, a FeatureManager and a ProductSettings. The factory keeps one provider per
 * dependency, and get resolves them all and passes them through newInstance to the constructor.
 * create builds the factory from the providers. newInstance lets a caller construct the view model
 * directly from resolved objects, with no providers involved.
 */
package com.android.mcafee.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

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
public final class FeatureLandingViewModel_Factory implements Factory<FeatureLandingViewModel> {
  // The field holds a provider rather than its value, so each dependency is looked up only when
  // get runs.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public FeatureLandingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public FeatureLandingViewModel get() {
    // The four provider lookups run left to right on every call. Their order mirrors the parameter
    // order of newInstance and of the constructor.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), productSettingsProvider.get());
  }

  public static FeatureLandingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new FeatureLandingViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, productSettingsProvider);
  }

  public static FeatureLandingViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      ProductSettings productSettings) {
    return new FeatureLandingViewModel(application, appStateManager, featureManager, productSettings);
  }
}
