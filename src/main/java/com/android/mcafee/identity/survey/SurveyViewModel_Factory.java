/*
 * Builds SurveyViewModel instances for Dagger from two providers held in final fields. Each get()
 * asks both providers for a value, the Application first and then the AppStateManager, and passes
 * the pair to newInstance, which calls the view-model constructor in that same order. create() is
 * a static shortcut to the constructor. newInstance also serves callers that already hold both
 * dependencies and need no providers.
 */
package com.android.mcafee.identity.survey;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SurveyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public SurveyViewModel get() {
    // Both providers are read on every call, so two get() calls build two separate view models.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static SurveyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SurveyViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static SurveyViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new SurveyViewModel(application, appStateManager);
  }
}
