/*
 * Creates CreditScoreFactorViewModel objects from four Providers for Application, ProductSettings,
 * AppStateManager and CommonPhoneUtils. The providers are stored at construction. get resolves
 * each one and forwards the values to newInstance, which calls the view model constructor, so
 * every get results in a new view model.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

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
public final class CreditScoreFactorViewModel_Factory implements Factory<CreditScoreFactorViewModel> {
  /**
   * Read only by get; there are four provider fields, one per constructor argument of the view
   * model.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public CreditScoreFactorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // Stored without checks; errors from a null provider appear only on the first get.
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  @Override
  public CreditScoreFactorViewModel get() {
    // Each call re-queries all four providers, and their own bindings decide whether the same
    // dependency objects come back.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get());
  }

  public static CreditScoreFactorViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new CreditScoreFactorViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Bypasses the providers; the argument order mirrors the view model constructor.
   */
  public static CreditScoreFactorViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils) {
    return new CreditScoreFactorViewModel(application, productSettings, appStateManager, commonPhoneUtils);
  }
}
