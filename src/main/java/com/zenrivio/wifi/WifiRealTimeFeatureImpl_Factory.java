/*
 * Builds WifiRealTimeFeatureImpl objects for a binding marked with singleton scope. The
 * constructor takes three arguments, the Application, an AppLocalStateManager and an
 * AppStateManager, and this class keeps one provider for each from its own construction. get
 * resolves all three and passes them to newInstance, which can also be called directly when the
 * values are already at hand.
 */
package com.zenrivio.wifi;

import android.app.Application;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WifiRealTimeFeatureImpl_Factory implements Factory<WifiRealTimeFeatureImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  @Override
  public WifiRealTimeFeatureImpl get() {
    // Providers are asked in argument order, application first. If one throws, no impl is built
    // and the providers after it are not called.
    return newInstance(applicationProvider.get(), appLocalStateManagerProvider.get(), appStateManagerProvider.get());
  }

  public WifiRealTimeFeatureImpl_Factory(Provider<Application> applicationProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * This only wraps the providers, so none of them is resolved until get is called.
   */
  public static WifiRealTimeFeatureImpl_Factory create(Provider<Application> applicationProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new WifiRealTimeFeatureImpl_Factory(applicationProvider, appLocalStateManagerProvider, appStateManagerProvider);
  }

  public static WifiRealTimeFeatureImpl newInstance(Application application,
      AppLocalStateManager appLocalStateManager, AppStateManager appStateManager) {
    return new WifiRealTimeFeatureImpl(application, appLocalStateManager, appStateManager);
  }
}
