/*
 * Creates VpnInfoViewModel objects. newInstance passes the Application and AppStateManager to the
 * constructor, and get then stores a FeatureManager in mFeatureManager through
 * VpnInfoViewModel_MembersInjector. The constructor therefore runs before mFeatureManager holds a
 * value. Each of the three Providers is resolved once per get.
 */
package com.zenrivio.vpn.ui.viewmodel;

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
public final class VpnInfoViewModel_Factory implements Factory<VpnInfoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public VpnInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public VpnInfoViewModel get() {
    // The Application is resolved before AppStateManager, and both before the FeatureManager,
    // following Java's left-to-right argument order and the order of statements.
    VpnInfoViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get());
    VpnInfoViewModel_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    return instance;
  }

  public static VpnInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new VpnInfoViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  /**
   * Leaves mFeatureManager unset, so it suits only callers that inject that field afterwards.
   */
  public static VpnInfoViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new VpnInfoViewModel(application, appStateManager);
  }
}
