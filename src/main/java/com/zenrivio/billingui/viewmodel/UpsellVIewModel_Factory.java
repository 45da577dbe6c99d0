/*
 * Creates UpsellVIewModel instances from three providers: Application, AppStateManager and ISPSdk.
 * get() fetches one value from each, in that order, and passes them through newInstance to the
 * constructor, so each call returns a new view model.
 */
package com.zenrivio.billingui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.ispsdk.ISPSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsellVIewModel_Factory implements Factory<UpsellVIewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Of the factories here, only this one supplies an ISPSdk.
   */
  private final Provider<ISPSdk> ispSdkProvider;

  public UpsellVIewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ISPSdk> ispSdkProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ispSdkProvider = ispSdkProvider;
  }

  /**
   * Three get() calls per invocation. If the ISPSdk provider throws, no view model is built.
   */
  @Override
  public UpsellVIewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), ispSdkProvider.get());
  }

  public static UpsellVIewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ISPSdk> ispSdkProvider) {
    return new UpsellVIewModel_Factory(applicationProvider, appStateManagerProvider, ispSdkProvider);
  }

  /**
   * Builds from existing values, passed in constructor order and not checked.
   */
  public static UpsellVIewModel newInstance(Application application,
      AppStateManager appStateManager, ISPSdk ispSdk) {
    return new UpsellVIewModel(application, appStateManager, ispSdk);
  }
}
