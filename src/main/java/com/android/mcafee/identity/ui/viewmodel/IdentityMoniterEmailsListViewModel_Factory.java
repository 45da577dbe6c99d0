/*
 * Creates IdentityMoniterEmailsListViewModel objects. get() builds the view model from the
 * application and the app state manager, then sets its mFeatureManager field through the members
 * injector's static setter. The feature manager provider is held next to the two constructor
 * providers but is only used after construction.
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
public final class IdentityMoniterEmailsListViewModel_Factory implements Factory<IdentityMoniterEmailsListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Used only for field injection; it is never passed to the constructor.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public IdentityMoniterEmailsListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public IdentityMoniterEmailsListViewModel get() {
    // A new view model on each call.
    IdentityMoniterEmailsListViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get());
    // Runs after construction, so mFeatureManager is not yet set while the view model's
    // constructor runs.
    IdentityMoniterEmailsListViewModel_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    return instance;
  }

  public static IdentityMoniterEmailsListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new IdentityMoniterEmailsListViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  /**
   * Constructor arguments only. The feature manager is not set here.
   */
  public static IdentityMoniterEmailsListViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new IdentityMoniterEmailsListViewModel(application, appStateManager);
  }
}
