/*
 * Creates WifiScanStartViewModel objects from providers of an Application and an AppStateManager,
 * resolving both only when get() is called. Each call builds a new view model, and the providers
 * alone decide whether the dependencies behind it are shared.
 */
package com.zenrivio.safewifi.ui.viewmodel;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WifiScanStartViewModel_Factory implements Factory<WifiScanStartViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public WifiScanStartViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public WifiScanStartViewModel get() {
    // Both providers are queried on every call, so an exception from either propagates out of that
    // call and leaves the factory itself unchanged.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static WifiScanStartViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new WifiScanStartViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  // A direct path for callers already holding both dependencies.
  public static WifiScanStartViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new WifiScanStartViewModel(application, appStateManager);
  }
}
