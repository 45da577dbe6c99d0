/*
 * Makes DWSAccountSuccessViewModel instances for dependency injection. It keeps three providers
 * and resolves them in constructor order on each get call. The values are funnelled through the
 * static newInstance, which is the one place the constructor is called.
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
public final class DWSAccountSuccessViewModel_Factory implements Factory<DWSAccountSuccessViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Resolved last in get, after the Application and AppStateManager.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public DWSAccountSuccessViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Nothing is cached, so every call returns a distinct view model; a failure in any provider
   * stops construction before the constructor runs.
   */
  @Override
  public DWSAccountSuccessViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, keeping the three providers in the same argument order.
   */
  public static DWSAccountSuccessViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new DWSAccountSuccessViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static DWSAccountSuccessViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new DWSAccountSuccessViewModel(application, appStateManager, featureManager);
  }
}
