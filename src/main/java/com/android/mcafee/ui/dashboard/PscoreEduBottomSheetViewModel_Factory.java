/*
 * Builds PscoreEduBottomSheetViewModel objects from three providers: the application, the app
 * state manager and the local state manager. get() reads each provider once, in that order, and
 * passes the results to newInstance, which calls the view model's constructor. create and
 * newInstance are static, so callers can build the factory, or a view model from values they
 * already hold, without an existing factory.
 */
package com.android.mcafee.ui.dashboard;

import android.app.Application;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PscoreEduBottomSheetViewModel_Factory implements Factory<PscoreEduBottomSheetViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public PscoreEduBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  @Override
  public PscoreEduBottomSheetViewModel get() {
    // Each call constructs a new view model, because newInstance always uses new. Arguments are
    // evaluated left to right, so if a later provider throws, the values already fetched are
    // discarded and no view model is built.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), appLocalStateManagerProvider.get());
  }

  public static PscoreEduBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new PscoreEduBottomSheetViewModel_Factory(applicationProvider, appStateManagerProvider, appLocalStateManagerProvider);
  }

  public static PscoreEduBottomSheetViewModel newInstance(Application application,
      AppStateManager appStateManager, AppLocalStateManager appLocalStateManager) {
    // The argument order must match the view model constructor: application, then AppStateManager,
    // then AppLocalStateManager.
    return new PscoreEduBottomSheetViewModel(application, appStateManager, appLocalStateManager);
  }
}
