/*
 * Makes IDPSPlusViewModel instances for dependency injection from four providers: Application,
 * AppStateManager, FeatureManager and ProductSettings. The constructor or create stores them, and
 * get resolves each one on every call. newInstance passes the four values to the view model's
 * constructor, so no dependency is set after construction.
 */
package com.android.mcafee.identity.ui.viewmodel;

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
public final class IDPSPlusViewModel_Factory implements Factory<IDPSPlusViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Fourth and last constructor argument, resolved after the other three.
   */
  private final Provider<ProductSettings> productSettingsProvider;

  public IDPSPlusViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  /**
   * Returns a new view model per call. If any provider throws, the providers before it have
   * already been queried, but nothing is built.
   */
  @Override
  public IDPSPlusViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), productSettingsProvider.get());
  }

  /**
   * Keeps the four providers in constructor order.
   */
  public static IDPSPlusViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new IDPSPlusViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, productSettingsProvider);
  }

  /**
   * Needs all four values already in hand; argument order must match the constructor's.
   */
  public static IDPSPlusViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      ProductSettings productSettings) {
    return new IDPSPlusViewModel(application, appStateManager, featureManager, productSettings);
  }
}
