/*
 * Builds PDCBrokerFAQViewModel instances for Dagger using constructor injection only. Four
 * providers are stored at construction; each get call asks every provider once and passes the four
 * results, in the constructor's parameter order, to newInstance, which returns a new view model.
 * No field injection follows.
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
public final class PDCBrokerFAQViewModel_Factory implements Factory<PDCBrokerFAQViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  /**
   * Named userInfoSource rather than with a Provider suffix, but it is an ordinary provider like
   * the others.
   */
  private final Provider<UserInfoProvider> userInfoSource;

  public PDCBrokerFAQViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<UserInfoProvider> userInfoSource) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.userInfoSource = userInfoSource;
  }

  @Override
  public PDCBrokerFAQViewModel get() {
    // Providers are read left to right; if one throws, no view model is built and the earlier
    // results are discarded.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), pdcManagerProvider.get(), userInfoSource.get());
  }

  public static PDCBrokerFAQViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<UserInfoProvider> userInfoSource) {
    // Static alternative to the constructor with the same four providers in the same order.
    return new PDCBrokerFAQViewModel_Factory(applicationProvider, appStateManagerProvider, pdcManagerProvider, userInfoSource);
  }

  public static PDCBrokerFAQViewModel newInstance(Application application,
      AppStateManager appStateManager, PDCManager pdcManager, UserInfoProvider userInfoSource) {
    // Builds a new object on every call; nothing here caches or reuses view models.
    return new PDCBrokerFAQViewModel(application, appStateManager, pdcManager, userInfoSource);
  }
}
