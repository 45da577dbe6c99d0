/*
 * Builds PDCEducationBottomSheetViewModel instances for Dagger in two steps. The constructor takes
 * only the Application. The AppStateManager is then written into the new instance's field by the
 * static setter in PDCEducationBottomSheetViewModel_MembersInjector, before get returns the view
 * model.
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
public final class PDCEducationBottomSheetViewModel_Factory implements Factory<PDCEducationBottomSheetViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Used only for field injection after construction, not as a constructor argument.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCEducationBottomSheetViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PDCEducationBottomSheetViewModel get() {
    // The instance must exist before its field can be set, so the constructor cannot use
    // mAppStateManager's injected value.
    PDCEducationBottomSheetViewModel instance = newInstance(applicationProvider.get());
    // Calls the injector's static setter directly.
    PDCEducationBottomSheetViewModel_MembersInjector.injectMAppStateManager(instance, appStateManagerProvider.get());
    return instance;
  }

  public static PDCEducationBottomSheetViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCEducationBottomSheetViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Returns a view model with mAppStateManager still unset; only get completes injection.
   */
  public static PDCEducationBottomSheetViewModel newInstance(Application application) {
    return new PDCEducationBottomSheetViewModel(application);
  }
}
