/*
 * Produces VPNProtectionUnavailableViewModel objects from an Application and an AppStateManager
 * passed to the constructor, plus a UserInfoProvider set afterwards on a field. get constructs
 * through newInstance and then calls
 * VPNProtectionUnavailableViewModel_MembersInjector.injectUserInfoProvider, so the constructor
 * runs before userInfoProvider is assigned. Nothing is cached; every get yields a new object.
 */
package com.zenrivio.vpn.ui.viewmodel;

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
public final class VPNProtectionUnavailableViewModel_Factory implements Factory<VPNProtectionUnavailableViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Despite its name, this field holds a javax.inject Provider that wraps a UserInfoProvider;
   * calling get on it yields the UserInfoProvider that ends up in the view model.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public VPNProtectionUnavailableViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public VPNProtectionUnavailableViewModel get() {
    VPNProtectionUnavailableViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get());
    VPNProtectionUnavailableViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProvider.get());
    return instance;
  }

  public static VPNProtectionUnavailableViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new VPNProtectionUnavailableViewModel_Factory(applicationProvider, appStateManagerProvider, userInfoProvider);
  }

  /**
   * Returns a view model whose userInfoProvider field has not been set; callers on this path must
   * inject it themselves.
   */
  public static VPNProtectionUnavailableViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new VPNProtectionUnavailableViewModel(application, appStateManager);
  }
}
