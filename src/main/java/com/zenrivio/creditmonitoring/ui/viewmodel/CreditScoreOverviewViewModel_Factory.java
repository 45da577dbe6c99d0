/*
 * Produces CreditScoreOverviewViewModel objects from six Providers: Application, FeatureManager,
 * AppStateManager, ProductSettings, UserInfoProvider and CommonPhoneUtils. The constructor or
 * create keeps the providers. Each get resolves them in that order and passes the results to
 * newInstance, which invokes the view model constructor. No instance is kept, so each get yields a
 * new view model.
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
public final class CreditScoreOverviewViewModel_Factory implements Factory<CreditScoreOverviewViewModel> {
  /**
   * Provider fields are final and are touched only by the constructor and get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public CreditScoreOverviewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // Plain assignments with no validation; a null provider fails when get runs, not here.
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public CreditScoreOverviewViewModel get() {
    // Six provider lookups happen per call, application first and commonPhoneUtils last, and then
    // one view model is constructed.
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get(), productSettingsProvider.get(), userInfoProviderProvider.get(), commonPhoneUtilsProvider.get());
  }

  /**
   * Static factory with the constructor's parameter order; it returns a new factory on each call.
   */
  public static CreditScoreOverviewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new CreditScoreOverviewViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider, productSettingsProvider, userInfoProviderProvider, commonPhoneUtilsProvider);
  }

  /**
   * Constructs the view model from resolved values. FeatureManager comes second here, so callers
   * must keep this order rather than the one used by other factories in this package.
   */
  public static CreditScoreOverviewViewModel newInstance(Application application,
      FeatureManager featureManager, AppStateManager appStateManager,
      ProductSettings productSettings, UserInfoProvider userInfoProvider,
      CommonPhoneUtils commonPhoneUtils) {
    return new CreditScoreOverviewViewModel(application, featureManager, appStateManager, productSettings, userInfoProvider, commonPhoneUtils);
  }
}
