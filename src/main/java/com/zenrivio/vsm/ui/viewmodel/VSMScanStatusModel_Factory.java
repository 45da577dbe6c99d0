/*
 * Builds VSMScanStatusModel instances from two providers, one for the Application and one for the
 * AppStateManager. get takes one value from each and passes them to the constructor through
 * newInstance. create offers the same construction through a static method.
 */
package com.zenrivio.vsm.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VSMScanStatusModel_Factory implements Factory<VSMScanStatusModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VSMScanStatusModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public VSMScanStatusModel get() {
    // A new model is built on each call. The application value is fetched before the app state
    // value, matching the constructor's parameter order.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static VSMScanStatusModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VSMScanStatusModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static VSMScanStatusModel newInstance(Application application,
      AppStateManager appStateManager) {
    // Needs only the two values; no FeatureManager is involved for this model.
    return new VSMScanStatusModel(application, appStateManager);
  }
}
