/*
 * Builds CreditAlertDetailViewModel from four providers. get() fetches the Application,
 * AppStateManager, FeatureManager and ProductSettings in that order and passes them to
 * newInstance, which runs the constructor.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditAlertDetailViewModel_Factory implements Factory<CreditAlertDetailViewModel> {
  /**
   * Stored unresolved so that each get() fetches its values at call time rather than reusing ones
   * from when this factory was made.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public CreditAlertDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public CreditAlertDetailViewModel get() {
    // No field injection follows, so the returned view model is complete once its constructor
    // returns. If any get() throws, no view model is created.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), productSettingsProvider.get());
  }

  public static CreditAlertDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new CreditAlertDetailViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, productSettingsProvider);
  }

  /**
   * Static, so the view model can be made from values without holding providers. The parameter
   * order is the one get() uses.
   */
  public static CreditAlertDetailViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      ProductSettings productSettings) {
    return new CreditAlertDetailViewModel(application, appStateManager, featureManager, productSettings);
  }
}
