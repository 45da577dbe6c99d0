/*
 * Supplies PDCMoreOptionsViewModel objects for Dagger. get() reads an Application and an
 * AppStateManager from the stored providers and passes them to newInstance, which calls the
 * two-argument constructor. No fields are set after construction, and create wraps a pair of
 * providers in a new factory.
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
public final class PDCMoreOptionsViewModel_Factory implements Factory<PDCMoreOptionsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCMoreOptionsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PDCMoreOptionsViewModel get() {
    // Each call constructs a new view model; the application provider is read before the state
    // manager provider, as Java evaluates arguments left to right.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static PDCMoreOptionsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCMoreOptionsViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  // Builds the view model from ready objects, bypassing the providers entirely.
  public static PDCMoreOptionsViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new PDCMoreOptionsViewModel(application, appStateManager);
  }
}
