/*
 * Creates WebCategoryFiltersViewModel instances on request for Dagger. Three providers are held
 * until get is called; get then resolves each one and passes the values to newInstance, which
 * simply calls the constructor. create builds the factory from the providers, and newInstance
 * serves callers that already have the application, AppStateManager and ShpManager.
 */
package com.zenrivio.homeprotection.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.homeprotection.ShpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebCategoryFiltersViewModel_Factory implements Factory<WebCategoryFiltersViewModel> {
  /**
   * Kept unresolved so dependencies are obtained only when an instance is requested.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ShpManager> shpManagerProvider;

  public WebCategoryFiltersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.shpManagerProvider = shpManagerProvider;
  }

  @Override
  public WebCategoryFiltersViewModel get() {
    // Each call yields a new view model, with its arguments given to the constructor in the order
    // application, state manager, then ShpManager.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), shpManagerProvider.get());
  }

  public static WebCategoryFiltersViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    return new WebCategoryFiltersViewModel_Factory(applicationProvider, appStateManagerProvider, shpManagerProvider);
  }

  public static WebCategoryFiltersViewModel newInstance(Application application,
      AppStateManager appStateManager, ShpManager shpManager) {
    return new WebCategoryFiltersViewModel(application, appStateManager, shpManager);
  }
}
