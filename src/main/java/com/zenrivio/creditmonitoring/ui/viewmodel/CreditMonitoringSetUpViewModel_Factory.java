/*
 * Builds CreditMonitoringSetUpViewModel objects for Dagger from six javax.inject Providers:
 * Application, UserInfoProvider, ProductSettings, AppStateManager, FeatureManager and
 * CommonPhoneUtils. The constructor or the static create method stores the providers. Each later
 * call to get pulls one value from every provider and hands the values to newInstance, which calls
 * the view model constructor. Nothing is cached here, so every get call returns a new view model
 * object.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditMonitoringSetUpViewModel_Factory implements Factory<CreditMonitoringSetUpViewModel> {
  /**
   * Each provider field is final, is set once by the constructor and is read only inside get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public CreditMonitoringSetUpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // No null checks are made here, so a null provider surfaces as a NullPointerException only
    // when get later calls it.
    this.applicationProvider = applicationProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public CreditMonitoringSetUpViewModel get() {
    // Providers are asked in argument order, application first and commonPhoneUtils last, and each
    // get call asks all of them again.
    return newInstance(applicationProvider.get(), userInfoProviderProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  public static CreditMonitoringSetUpViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new CreditMonitoringSetUpViewModel_Factory(applicationProvider, userInfoProviderProvider, productSettingsProvider, appStateManagerProvider, featureManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Takes already resolved dependencies and skips the providers; the argument order must match the
   * view model constructor.
   */
  public static CreditMonitoringSetUpViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider, ProductSettings productSettings,
      AppStateManager appStateManager, FeatureManager featureManager,
      CommonPhoneUtils commonPhoneUtils) {
    return new CreditMonitoringSetUpViewModel(application, userInfoProvider, productSettings, appStateManager, featureManager, commonPhoneUtils);
  }
}
