/*
 * Builds AddAggregateAccountsBottomSheetViewModel instances for Dagger. The factory keeps
 * providers for the Application and the AppStateManager. get pulls one of each and passes them to
 * newInstance, which calls the view model constructor. newInstance is public and static, so
 * callers already holding the two objects can build a view model without the providers.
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
public final class AddAggregateAccountsBottomSheetViewModel_Factory implements Factory<AddAggregateAccountsBottomSheetViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AddAggregateAccountsBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public AddAggregateAccountsBottomSheetViewModel get() {
    // Every call produces a new view model, since nothing is cached here. The application provider
    // is queried before the state manager.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static AddAggregateAccountsBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    return new AddAggregateAccountsBottomSheetViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Passes both arguments unchanged to the view model constructor.
   */
  public static AddAggregateAccountsBottomSheetViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new AddAggregateAccountsBottomSheetViewModel(application, appStateManager);
  }
}
