/*
 * Builds PDCFrequentlyQuestionsViewModel instances for Dagger by constructor injection alone. The
 * stored providers are read once per get call, and their values go to newInstance in the order
 * Application, PDCManager, AppStateManager. This differs from the sibling view-model factories,
 * which put AppStateManager before PDCManager.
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
public final class PDCFrequentlyQuestionsViewModel_Factory implements Factory<PDCFrequentlyQuestionsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Field order follows the constructor's parameters, not the order used by the other factories.
   */
  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCFrequentlyQuestionsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PDCManager> pdcManagerProvider, Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PDCFrequentlyQuestionsViewModel get() {
    // Argument order must match the constructor; because the two manager types differ, swapping
    // them would not compile.
    return newInstance(applicationProvider.get(), pdcManagerProvider.get(), appStateManagerProvider.get());
  }

  public static PDCFrequentlyQuestionsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Static equivalent of the constructor, taking the providers in the same order.
    return new PDCFrequentlyQuestionsViewModel_Factory(applicationProvider, pdcManagerProvider, appStateManagerProvider);
  }

  public static PDCFrequentlyQuestionsViewModel newInstance(Application application,
      PDCManager pdcManager, AppStateManager appStateManager) {
    // Makes a new view model on each call and sets no fields afterwards.
    return new PDCFrequentlyQuestionsViewModel(application, pdcManager, appStateManager);
  }
}
