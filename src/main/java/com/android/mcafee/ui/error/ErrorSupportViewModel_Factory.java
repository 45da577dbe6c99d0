/*
 * Creates ErrorSupportViewModel objects from four providers: Application, AppStateManager,
 * UserInfoProvider and AuthOManager. The constructor and create only store the providers, and
 * nothing is resolved before get. get resolves every provider on each call and passes the values
 * to newInstance, which calls the view model's constructor in the same order, so every get returns
 * a new instance.
 */
package com.android.mcafee.ui.error;

import android.app.Application;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.auth0.AuthOManager;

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
public final class ErrorSupportViewModel_Factory implements Factory<ErrorSupportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Unlike its siblings this field has no Provider suffix, but it still holds a Provider of
  // UserInfoProvider, not the value itself.
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AuthOManager> authOManagerProvider;

  public ErrorSupportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider, Provider<AuthOManager> authOManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.authOManagerProvider = authOManagerProvider;
  }

  @Override
  public ErrorSupportViewModel get() {
    // All four providers are resolved before the constructor runs. An exception from any one of
    // them means no view model is created.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), userInfoProvider.get(), authOManagerProvider.get());
  }

  public static ErrorSupportViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider, Provider<AuthOManager> authOManagerProvider) {
    return new ErrorSupportViewModel_Factory(applicationProvider, appStateManagerProvider, userInfoProvider, authOManagerProvider);
  }

  public static ErrorSupportViewModel newInstance(Application application,
      AppStateManager appStateManager, UserInfoProvider userInfoProvider,
      AuthOManager authOManager) {
    return new ErrorSupportViewModel(application, appStateManager, userInfoProvider, authOManager);
  }
}
