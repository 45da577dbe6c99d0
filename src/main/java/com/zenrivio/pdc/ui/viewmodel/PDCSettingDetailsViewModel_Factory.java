/*
 * Builds PDCSettingDetailsViewModel objects for Dagger from providers of Application, PDCManager,
 * UserInfoProvider and AppStateManager. get() resolves the four and passes them via newInstance to
 * the constructor. UserInfoProvider goes in as a constructor argument here, so the view model is
 * complete once the constructor returns. create assembles a factory from providers in the same
 * order.
 */
package com.zenrivio.pdc.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.providers.UserInfoProvider;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PDCSettingDetailsViewModel_Factory implements Factory<PDCSettingDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  // Here the UserInfoProvider provider feeds a constructor argument, not a field set after
  // construction.
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCSettingDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PDCManager> pdcManagerProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PDCSettingDetailsViewModel get() {
    // Lookups run left to right: application, PDCManager, UserInfoProvider, then AppStateManager.
    return newInstance(applicationProvider.get(), pdcManagerProvider.get(), userInfoProvider.get(), appStateManagerProvider.get());
  }

  public static PDCSettingDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PDCManager> pdcManagerProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCSettingDetailsViewModel_Factory(applicationProvider, pdcManagerProvider, userInfoProvider, appStateManagerProvider);
  }

  // All four parameters have distinct types, so a mismatch with the view model constructor is
  // caught at compile time.
  public static PDCSettingDetailsViewModel newInstance(Application application,
      PDCManager pdcManager, UserInfoProvider userInfoProvider,
      AppStateManager appStateManager) {
    return new PDCSettingDetailsViewModel(application, pdcManager, userInfoProvider, appStateManager);
  }
}
