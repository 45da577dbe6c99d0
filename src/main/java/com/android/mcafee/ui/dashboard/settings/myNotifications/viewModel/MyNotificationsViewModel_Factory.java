/*
 * Supplies MyNotificationsViewModel objects by constructor injection only: the Application,
 * feature manager and app state manager all go to the constructor, and no fields are set
 * afterwards. get asks each of the three providers once and builds a new view model on every call.
 * newInstance does the same build from values already in hand.
 */
package com.android.mcafee.ui.dashboard.settings.myNotifications.viewModel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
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
public final class MyNotificationsViewModel_Factory implements Factory<MyNotificationsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public MyNotificationsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public MyNotificationsViewModel get() {
    // Arguments follow the constructor's order: application, feature manager, state manager. The
    // three have different types, so a reordering would fail to compile rather than wire the wrong
    // value.
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  public static MyNotificationsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Stores the providers only; nothing is resolved until get is called.
    return new MyNotificationsViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider);
  }

  public static MyNotificationsViewModel newInstance(Application application,
      FeatureManager featureManager, AppStateManager appStateManager) {
    return new MyNotificationsViewModel(application, featureManager, appStateManager);
  }
}
