/*
 * Supplies VerificationSuccessViewModel objects to Dagger from five providers: the application,
 * product settings, app state manager, phone utilities and feature manager. The constructor and
 * create only keep the providers, and none is queried until get(). get() draws one value from each
 * provider and passes them to newInstance, with the feature manager last, following the view model
 * constructor's parameter order.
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
public final class VerificationSuccessViewModel_Factory implements Factory<VerificationSuccessViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * Unlike in the report summary factories, where the feature manager comes second, here it is
   * stored and passed last, after the phone utilities.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public VerificationSuccessViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public VerificationSuccessViewModel get() {
    // Every call resolves all five providers again and returns a new view model. Argument order
    // must match newInstance: application, product settings, app state manager, phone utilities,
    // then feature manager.
    return newInstance(applicationProvider.get(), productSettingsProvider.get(), appStateManagerProvider.get(), commonPhoneUtilsProvider.get(), featureManagerProvider.get());
  }

  public static VerificationSuccessViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Only stores the providers; each value is fetched later, per call, in get().
    return new VerificationSuccessViewModel_Factory(applicationProvider, productSettingsProvider, appStateManagerProvider, commonPhoneUtilsProvider, featureManagerProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies construct the view model directly,
   * without any provider.
   */
  public static VerificationSuccessViewModel newInstance(Application application,
      ProductSettings productSettings, AppStateManager appStateManager,
      CommonPhoneUtils commonPhoneUtils, FeatureManager featureManager) {
    return new VerificationSuccessViewModel(application, productSettings, appStateManager, commonPhoneUtils, featureManager);
  }
}
