/*
 * Supplies PersonalInfoBottomSheetViewModel objects from an Application Provider and an
 * AppStateManager Provider. Each get resolves both and passes them to newInstance, which
 * constructs a new view model every time.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel;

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
public final class PersonalInfoBottomSheetViewModel_Factory implements Factory<PersonalInfoBottomSheetViewModel> {
  /**
   * Both provider fields are final and are read only in get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PersonalInfoBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Stored without validation; a null provider fails only when get runs.
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PersonalInfoBottomSheetViewModel get() {
    // Application is resolved before AppStateManager, and both are resolved again on each call.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static PersonalInfoBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PersonalInfoBottomSheetViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Builds the view model from already resolved values, skipping the providers.
   */
  public static PersonalInfoBottomSheetViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new PersonalInfoBottomSheetViewModel(application, appStateManager);
  }
}
