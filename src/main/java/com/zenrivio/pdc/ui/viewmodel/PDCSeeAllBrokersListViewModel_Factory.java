/*
 * Produces PDCSeeAllBrokersListViewModel objects for Dagger. get() reads an Application and an
 * AppStateManager from the stored providers and forwards them through newInstance to the
 * two-argument constructor. No fields are injected afterwards, and create wraps two providers in a
 * new factory.
 */
package com.zenrivio.pdc.ui.viewmodel;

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
public final class PDCSeeAllBrokersListViewModel_Factory implements Factory<PDCSeeAllBrokersListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCSeeAllBrokersListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PDCSeeAllBrokersListViewModel get() {
    // A separate view model per call; the two providers are read in constructor order.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static PDCSeeAllBrokersListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCSeeAllBrokersListViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  // Takes resolved objects instead of providers, so it can build the view model outside the
  // dependency graph.
  public static PDCSeeAllBrokersListViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new PDCSeeAllBrokersListViewModel(application, appStateManager);
  }
}
