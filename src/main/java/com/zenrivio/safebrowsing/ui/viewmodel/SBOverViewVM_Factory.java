/*
 * Builds SBOverViewVM instances for dependency injection by taking an Application and an
 * AppStateManager from two stored providers on each get() call and passing them to the
 * constructor. create() and the constructor only keep the providers, so nothing is resolved until
 * get() runs. newInstance() lets a caller that already holds both objects skip the providers.
 */
package com.zenrivio.safebrowsing.ui.viewmodel;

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
public final class SBOverViewVM_Factory implements Factory<SBOverViewVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SBOverViewVM_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public SBOverViewVM get() {
    // Both providers are asked on every call, in argument order. Whether they return shared or
    // fresh objects depends on how they were bound, not on this class.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static SBOverViewVM_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SBOverViewVM_Factory(applicationProvider, appStateManagerProvider);
  }

  public static SBOverViewVM newInstance(Application application, AppStateManager appStateManager) {
    return new SBOverViewVM(application, appStateManager);
  }
}
