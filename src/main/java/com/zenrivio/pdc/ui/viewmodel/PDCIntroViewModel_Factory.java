/*
 * Builds PDCIntroViewModel instances for Dagger by constructor injection. Three providers are
 * held, and each get call reads each of them once and passes Application, AppStateManager and
 * PDCManager, in that order, to newInstance, which creates a new view model.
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
public final class PDCIntroViewModel_Factory implements Factory<PDCIntroViewModel> {
  /**
   * Only stored here; no provider is read until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  public PDCIntroViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.pdcManagerProvider = pdcManagerProvider;
  }

  @Override
  public PDCIntroViewModel get() {
    // Every call yields a distinct view model; a provider that throws stops the call before
    // anything is constructed.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), pdcManagerProvider.get());
  }

  public static PDCIntroViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider) {
    // Same as the constructor, with providers in the same order.
    return new PDCIntroViewModel_Factory(applicationProvider, appStateManagerProvider, pdcManagerProvider);
  }

  public static PDCIntroViewModel newInstance(Application application,
      AppStateManager appStateManager, PDCManager pdcManager) {
    // No field injection follows construction, so the three constructor arguments are all the view
    // model receives.
    return new PDCIntroViewModel(application, appStateManager, pdcManager);
  }
}
