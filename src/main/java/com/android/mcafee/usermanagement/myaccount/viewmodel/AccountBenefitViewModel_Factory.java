/*
 * Builds AccountBenefitViewModel objects for dependency injection from four dependencies: the
 * Application, an AppStateManager, a FeatureManager and ProductSettings. Each get() call asks
 * every stored provider for a value and passes the four results to newInstance, which holds the
 * only constructor call. create is a static equivalent of the public constructor, and the provider
 * fields are set once and only read afterwards.
 */
package com.android.mcafee.usermanagement.myaccount.viewmodel;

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
public final class AccountBenefitViewModel_Factory implements Factory<AccountBenefitViewModel> {
  // The four provider fields follow the order of the view model's constructor parameters, so a new
  // constructor argument needs a field here, a parameter in each static method and an extra
  // provider call in get().
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public AccountBenefitViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public AccountBenefitViewModel get() {
    // The providers are resolved left to right on every call, and newInstance uses new, so each
    // get() returns a separate view model even when the providers hand back shared dependencies.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), productSettingsProvider.get());
  }

  public static AccountBenefitViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new AccountBenefitViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, productSettingsProvider);
  }

  public static AccountBenefitViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      ProductSettings productSettings) {
    return new AccountBenefitViewModel(application, appStateManager, featureManager, productSettings);
  }
}
