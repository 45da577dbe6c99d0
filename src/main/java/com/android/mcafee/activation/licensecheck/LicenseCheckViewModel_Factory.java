/*
 * Creates LicenseCheckViewModel objects through constructor injection. get() takes an Application,
 * an AppStateManager, a FeatureManager and ProductSettings from their providers and hands them to
 * newInstance, which calls the constructor. Every get() yields a new view model; the factory keeps
 * only the four providers.
 */
package com.android.mcafee.activation.licensecheck;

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
public final class LicenseCheckViewModel_Factory implements Factory<LicenseCheckViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public LicenseCheckViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public LicenseCheckViewModel get() {
    // Argument order must match newInstance and the constructor: application, app state, features,
    // product settings. Each provider is asked once per call, in that order.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), productSettingsProvider.get());
  }

  // Same parameter order as the constructor and no validation, so a null provider is only noticed
  // when get() runs.
  public static LicenseCheckViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new LicenseCheckViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, productSettingsProvider);
  }

  // Bypasses the providers, letting a caller that already holds all four dependencies build the
  // view model directly; the arguments are not checked for null.
  public static LicenseCheckViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      ProductSettings productSettings) {
    return new LicenseCheckViewModel(application, appStateManager, featureManager, productSettings);
  }
}
