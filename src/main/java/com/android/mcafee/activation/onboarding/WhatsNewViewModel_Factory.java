/*
 * Creates WhatsNewViewModel objects through constructor injection. get() pulls an Application and
 * an AppStateManager from their providers, and a new view model is built each time.
 */
package com.android.mcafee.activation.onboarding;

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
    "rawtypes"
})
public final class WhatsNewViewModel_Factory implements Factory<WhatsNewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public WhatsNewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public WhatsNewViewModel get() {
    // Arguments are fetched in constructor order (application, then app state) and passed straight
    // through newInstance.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static WhatsNewViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new WhatsNewViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  // Usable without a factory instance when both dependencies are already at hand. Neither argument
  // is checked for null before the constructor runs.
  public static WhatsNewViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new WhatsNewViewModel(application, appStateManager);
  }
}
