/*
 * Supplies CreditMonitoringSettingsViewModel instances from five injected Providers: Application,
 * ProductSettings, AppStateManager, FeatureManager and CommonPhoneUtils. Construction only stores
 * the providers. get resolves all five and passes them to newInstance, which runs the view model
 * constructor, so each get produces a separate view model.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditMonitoringSettingsViewModel_Factory implements Factory<CreditMonitoringSettingsViewModel> {
  /**
   * Held for the lifetime of this factory, read on every get call and never replaced.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public CreditMonitoringSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // Assignments only; a null provider is accepted here and fails later, when get dereferences
    // it.
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public CreditMonitoringSettingsViewModel get() {
    // Resolution follows parameter order, so any side effect of one provider's get runs before the
    // next provider is asked.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter order, returning a fresh factory on
   * each call.
   */
  public static CreditMonitoringSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new CreditMonitoringSettingsViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, featureManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Direct path for callers that already hold the five dependencies; the arguments pass straight
   * to the view model constructor in this order.
   */
  public static CreditMonitoringSettingsViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      FeatureManager featureManager, CommonPhoneUtils commonPhoneUtils) {
    return new CreditMonitoringSettingsViewModel(application, productSettings, appStateManager, featureManager, commonPhoneUtils);
  }
}
