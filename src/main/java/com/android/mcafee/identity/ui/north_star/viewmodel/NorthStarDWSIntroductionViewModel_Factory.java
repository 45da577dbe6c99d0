/*
 * Supplies NorthStarDWSIntroductionViewModel instances for dependency injection. It holds three
 * providers and asks each one for a value whenever get runs. Construction itself sits in the
 * static newInstance, so get and any caller holding plain objects share one path to the
 * constructor.
 */
package com.android.mcafee.identity.ui.north_star.viewmodel;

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
public final class NorthStarDWSIntroductionViewModel_Factory implements Factory<NorthStarDWSIntroductionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NorthStarDWSIntroductionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Queries the providers in constructor order: Application, then AppStateManager, then
   * FeatureManager. It returns a fresh view model each time; if any provider throws, no view model
   * is made.
   */
  @Override
  public NorthStarDWSIntroductionViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  /**
   * Static entry point equal to the constructor; the three providers are kept in the same order
   * they are passed.
   */
  public static NorthStarDWSIntroductionViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NorthStarDWSIntroductionViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static NorthStarDWSIntroductionViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new NorthStarDWSIntroductionViewModel(application, appStateManager, featureManager);
  }
}
