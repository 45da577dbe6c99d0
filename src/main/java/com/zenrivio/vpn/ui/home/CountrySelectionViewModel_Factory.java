/*
 * Builds CountrySelectionViewModel objects through their constructor, passing an Application and
 * an AppStateManager taken from two providers. get() pulls both values and delegates to
 * newInstance. newInstance is also public for callers that already hold the arguments.
 */
package com.zenrivio.vpn.ui.home;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope name is listed, and get() keeps no reference, so every call returns a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountrySelectionViewModel_Factory implements Factory<CountrySelectionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public CountrySelectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public CountrySelectionViewModel get() {
    // application is fetched before appStateManager, matching the constructor's parameter order.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static CountrySelectionViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CountrySelectionViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static CountrySelectionViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new CountrySelectionViewModel(application, appStateManager);
  }
}
