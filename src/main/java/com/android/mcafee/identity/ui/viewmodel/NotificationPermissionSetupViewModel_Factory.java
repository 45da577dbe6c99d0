/*
 * Builds NotificationPermissionSetupViewModel objects for the dependency graph from three
 * providers: an Application, an AppStateManager and a FeatureManager. The graph calls create once
 * to wrap the providers, then calls get whenever it needs a view model. get pulls one value from
 * each provider and passes them to newInstance, which calls the constructor.
 */
package com.android.mcafee.identity.ui.viewmodel;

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
public final class NotificationPermissionSetupViewModel_Factory implements Factory<NotificationPermissionSetupViewModel> {
  /**
   * Providers are kept instead of values, so each get call asks every provider again at that
   * moment.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NotificationPermissionSetupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public NotificationPermissionSetupViewModel get() {
    // Arguments follow constructor order: application, state manager, then feature manager.
    // Nothing is cached here, so each call returns a new view model.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static NotificationPermissionSetupViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NotificationPermissionSetupViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without a
   * factory or providers.
   */
  public static NotificationPermissionSetupViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new NotificationPermissionSetupViewModel(application, appStateManager, featureManager);
  }
}
