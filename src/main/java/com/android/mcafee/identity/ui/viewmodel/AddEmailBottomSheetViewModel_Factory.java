/*
 * Creates AddEmailBottomSheetViewModel objects for dependency injection by holding an Application
 * provider and an AppStateManager provider and resolving both on each get call.
 */
package com.android.mcafee.identity.ui.viewmodel;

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
public final class AddEmailBottomSheetViewModel_Factory implements Factory<AddEmailBottomSheetViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AddEmailBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * No caching happens here: two calls to get build two separate view models, even if the
   * providers hand back the same Application and AppStateManager.
   */
  @Override
  public AddEmailBottomSheetViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static AddEmailBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AddEmailBottomSheetViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Constructs the view model directly from the two values, which lets callers skip providers
   * entirely.
   */
  public static AddEmailBottomSheetViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new AddEmailBottomSheetViewModel(application, appStateManager);
  }
}
