/*
 * Creates DWSIntroductionViewModel objects for dependency injection from three providers, which
 * the constructor or create stores. Each get call requests one value from each provider, in the
 * order Application, AppStateManager, FeatureManager, and hands them to newInstance.
 */
package com.android.mcafee.identity.ui.viewmodel;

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
public final class DWSIntroductionViewModel_Factory implements Factory<DWSIntroductionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Third constructor argument; its provider is only consulted inside get.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public DWSIntroductionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * No instance is kept between calls, so two get calls give two view models.
   */
  @Override
  public DWSIntroductionViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static DWSIntroductionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new DWSIntroductionViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  /**
   * The single place the view model's constructor runs; it takes already resolved values and
   * injects nothing else.
   */
  public static DWSIntroductionViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new DWSIntroductionViewModel(application, appStateManager, featureManager);
  }
}
