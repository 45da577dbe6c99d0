/*
 * Creates CreditMonitoringLearnMoreViewModel from three providers. get() resolves the Application,
 * AppStateManager and FeatureManager in that order and passes them to newInstance, which runs the
 * constructor.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreditMonitoringLearnMoreViewModel_Factory implements Factory<CreditMonitoringLearnMoreViewModel> {
  /**
   * Kept as providers so that each get() resolves its own values.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public CreditMonitoringLearnMoreViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public CreditMonitoringLearnMoreViewModel get() {
    // Returns a new view model each time, fully set up by its constructor with no field injection
    // afterwards.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order.
   */
  public static CreditMonitoringLearnMoreViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CreditMonitoringLearnMoreViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  /**
   * Needs only the three values, so a view model can be built directly without this factory's
   * providers.
   */
  public static CreditMonitoringLearnMoreViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new CreditMonitoringLearnMoreViewModel(application, appStateManager, featureManager);
  }
}
