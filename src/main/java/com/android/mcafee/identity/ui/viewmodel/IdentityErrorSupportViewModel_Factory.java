/*
 * Creates IdentityErrorSupportViewModel objects. get() builds the view model from the application
 * and the app state manager through newInstance. It then sets the userInfoProvider field through
 * IdentityErrorSupportViewModel_MembersInjector. The user info provider is therefore not available
 * while the view model's constructor runs.
 */
package com.android.mcafee.identity.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityErrorSupportViewModel_Factory implements Factory<IdentityErrorSupportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public IdentityErrorSupportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public IdentityErrorSupportViewModel get() {
    // Each call makes a new view model. Values from the providers are passed on with no null
    // checks.
    IdentityErrorSupportViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get());
    // Must come after construction, because the setter needs an existing instance.
    IdentityErrorSupportViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProvider.get());
    return instance;
  }

  public static IdentityErrorSupportViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new IdentityErrorSupportViewModel_Factory(applicationProvider, appStateManagerProvider, userInfoProvider);
  }

  /**
   * Takes only the two constructor arguments. This method does not set userInfoProvider.
   */
  public static IdentityErrorSupportViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new IdentityErrorSupportViewModel(application, appStateManager);
  }
}
