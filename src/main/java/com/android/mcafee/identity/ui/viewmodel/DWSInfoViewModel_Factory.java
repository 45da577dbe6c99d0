/*
 * Supplies DWSInfoViewModel instances for dependency injection. Two providers are held; get
 * resolves them and forwards the values to newInstance, which calls the constructor.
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
public final class DWSInfoViewModel_Factory implements Factory<DWSInfoViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public DWSInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Every call builds a new view model with freshly requested Application and AppStateManager
   * values.
   */
  @Override
  public DWSInfoViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static DWSInfoViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new DWSInfoViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Bypasses the providers, so callers already holding an Application and an AppStateManager can
   * build the view model directly.
   */
  public static DWSInfoViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new DWSInfoViewModel(application, appStateManager);
  }
}
