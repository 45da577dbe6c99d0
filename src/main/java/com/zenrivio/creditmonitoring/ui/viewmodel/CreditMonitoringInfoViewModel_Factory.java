/*
 * Produces CreditMonitoringInfoViewModel from five providers: the Application, ProductSettings,
 * AppStateManager, FeatureManager and CommonPhoneUtils. Each get() resolves all of them and hands
 * the values to newInstance, which runs the constructor. The view model gets all its dependencies
 * through that constructor, with no later field injection.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditMonitoringInfoViewModel_Factory implements Factory<CreditMonitoringInfoViewModel> {
  /**
   * Only the provider objects are held, never resolved values, so this factory keeps no per-call
   * state.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public CreditMonitoringInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public CreditMonitoringInfoViewModel get() {
    // Each call yields a distinct view model. The dependencies inside it are as shared or as new
    // as their providers make them.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  /**
   * The parameter order here must line up with the constructor's. Since ProductSettings,
   * AppStateManager, FeatureManager and CommonPhoneUtils are different types, a swap would not
   * compile.
   */
  public static CreditMonitoringInfoViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new CreditMonitoringInfoViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, featureManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Direct path for building the view model from values. get() also goes through here, so both
   * ways share one construction call.
   */
  public static CreditMonitoringInfoViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      FeatureManager featureManager, CommonPhoneUtils commonPhoneUtils) {
    return new CreditMonitoringInfoViewModel(application, productSettings, appStateManager, featureManager, commonPhoneUtils);
  }
}
