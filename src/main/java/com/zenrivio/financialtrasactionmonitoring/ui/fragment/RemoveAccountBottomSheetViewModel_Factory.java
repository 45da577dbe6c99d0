/*
 * Builds RemoveAccountBottomSheetViewModel objects from an Application and an AppStateManager.
 * Each get call asks both providers for a value, application first, and passes them to
 * newInstance, which calls the view model's constructor. Every call therefore yields a fresh view
 * model, while whether the two arguments are shared depends on their providers.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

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
public final class RemoveAccountBottomSheetViewModel_Factory implements Factory<RemoveAccountBottomSheetViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public RemoveAccountBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public RemoveAccountBottomSheetViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static RemoveAccountBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    return new RemoveAccountBottomSheetViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Constructs directly from given values, for callers that already hold both arguments and need
   * no providers.
   */
  public static RemoveAccountBottomSheetViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new RemoveAccountBottomSheetViewModel(application, appStateManager);
  }
}
