/*
 * Builds VSMMainScanViewModel instances from providers for the Application, the AppStateManager
 * and the FeatureManager. get pulls one value from each provider and forwards them to the
 * constructor via newInstance. create wraps the same three providers in a new factory. No fields
 * are set after construction, so every dependency this view model receives passes through its
 * constructor.
 */
package com.zenrivio.vsm.ui.viewmodel;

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
public final class VSMMainScanViewModel_Factory implements Factory<VSMMainScanViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public VSMMainScanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public VSMMainScanViewModel get() {
    // Every call returns a distinct VSMMainScanViewModel. The providers are queried in declaration
    // order (application, app state, feature), which matters only if one provider's get has side
    // effects.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static VSMMainScanViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new VSMMainScanViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static VSMMainScanViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    // Gives tests and other callers a way to build the view model from plain values, with no
    // provider involved.
    return new VSMMainScanViewModel(application, appStateManager, featureManager);
  }
}
