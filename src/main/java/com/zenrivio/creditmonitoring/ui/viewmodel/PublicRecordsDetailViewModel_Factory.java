/*
 * Creates PublicRecordsDetailViewModel objects from three Providers for Application,
 * FeatureManager and AppStateManager. The providers are stored at construction. Each get resolves
 * all three and passes them to newInstance, which calls the view model constructor, giving a new
 * view model per call.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PublicRecordsDetailViewModel_Factory implements Factory<PublicRecordsDetailViewModel> {
  /**
   * Final fields, set once and read only by get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PublicRecordsDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Assignments only; a null provider fails later, inside get.
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PublicRecordsDetailViewModel get() {
    // Providers are asked in argument order on every call: Application, FeatureManager, then
    // AppStateManager.
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter order.
   */
  public static PublicRecordsDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PublicRecordsDetailViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider);
  }

  /**
   * Direct construction from resolved values, in the view model constructor's order.
   */
  public static PublicRecordsDetailViewModel newInstance(Application application,
      FeatureManager featureManager, AppStateManager appStateManager) {
    return new PublicRecordsDetailViewModel(application, featureManager, appStateManager);
  }
}
