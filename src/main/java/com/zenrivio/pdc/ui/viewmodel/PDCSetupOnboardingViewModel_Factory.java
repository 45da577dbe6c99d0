/*
 * Creates PDCSetupOnboardingViewModel objects for Dagger. It stores providers for Application,
 * AppStateManager and PDCManager. get() resolves the three and hands them through newInstance to
 * the constructor in that order. Nothing is injected after construction, and create builds a
 * factory from three providers.
 */
package com.zenrivio.pdc.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.pdc.PDCManager;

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
public final class PDCSetupOnboardingViewModel_Factory implements Factory<PDCSetupOnboardingViewModel> {
  // Assigned once in the constructor; the same provider objects serve every later get() call.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  public PDCSetupOnboardingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PDCManager> pdcManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.pdcManagerProvider = pdcManagerProvider;
  }

  @Override
  public PDCSetupOnboardingViewModel get() {
    // If any provider throws, no view model is built and the exception propagates to the caller.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), pdcManagerProvider.get());
  }

  public static PDCSetupOnboardingViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<PDCManager> pdcManagerProvider) {
    return new PDCSetupOnboardingViewModel_Factory(applicationProvider, appStateManagerProvider, pdcManagerProvider);
  }

  // Direct construction path; the parameter order is application, state manager, then PDCManager,
  // matching get().
  public static PDCSetupOnboardingViewModel newInstance(Application application,
      AppStateManager appStateManager, PDCManager pdcManager) {
    return new PDCSetupOnboardingViewModel(application, appStateManager, pdcManager);
  }
}
