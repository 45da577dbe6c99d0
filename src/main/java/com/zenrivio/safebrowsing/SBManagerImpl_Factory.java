/*
 * Builds SBManagerImpl objects for Dagger. The constructor stores five providers, and get() pulls
 * one value from each and passes them to newInstance, which calls the SBManagerImpl constructor. A
 * component can either wrap its providers with create or build an instance from values it already
 * holds with newInstance. All three keep the same argument order: Application, SafeBrowsing,
 * ConfigProvider, ExternalProvider, AppStateManager.
 */
package com.zenrivio.safebrowsing;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.safebrowsing.provider.ConfigProvider;
import com.zenrivio.safebrowsing.provider.ExternalProvider;
import com.zenrivio.sdk.sb.SafeBrowsing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SBManagerImpl_Factory implements Factory<SBManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SafeBrowsing> safeBrowsingProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<ExternalProvider> externalProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs, so building the factory does
   * not touch any dependency.
   */
  public SBManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<SafeBrowsing> safeBrowsingProvider, Provider<ConfigProvider> configProvider,
      Provider<ExternalProvider> externalProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.safeBrowsingProvider = safeBrowsingProvider;
    this.configProvider = configProvider;
    this.externalProvider = externalProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public SBManagerImpl get() {
    // Every call asks all five providers again, in parameter order. Whether two SBManagerImpl
    // objects share dependencies therefore depends on how each provider is bound, not on this
    // factory.
    return newInstance(applicationProvider.get(), safeBrowsingProvider.get(), configProvider.get(), externalProvider.get(), appStateManagerProvider.get());
  }

  public static SBManagerImpl_Factory create(
      Provider<Application> applicationProvider, Provider<SafeBrowsing> safeBrowsingProvider,
      Provider<ConfigProvider> configProvider, Provider<ExternalProvider> externalProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SBManagerImpl_Factory(applicationProvider, safeBrowsingProvider, configProvider, externalProvider, appStateManagerProvider);
  }

  /**
   * This is the only call site of the SBManagerImpl constructor, so any change to that
   * constructor's parameters must also be made here, in get() and in create.
   */
  public static SBManagerImpl newInstance(Application application, SafeBrowsing safeBrowsing,
      ConfigProvider configProvider, ExternalProvider externalProvider,
      AppStateManager appStateManager) {
    return new SBManagerImpl(application, safeBrowsing, configProvider, externalProvider, appStateManager);
  }
}
