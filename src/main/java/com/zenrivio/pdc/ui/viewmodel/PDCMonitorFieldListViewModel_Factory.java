/*
 * Builds PDCMonitorFieldListViewModel objects for Dagger in two steps. First, get() reads an
 * Application, a PDCManager and an AppStateManager from its providers and passes them to
 * newInstance, which calls the three-argument constructor. Then it hands the new object and a
 * UserInfoProvider to the members injector, which sets the mUserInfoProvider field. The static
 * create method wraps four providers in a new factory.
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
public final class PDCMonitorFieldListViewModel_Factory implements Factory<PDCMonitorFieldListViewModel> {
  // Each of the four providers is kept for the factory's lifetime and asked again on every get()
  // call; the UserInfoProvider one is used only after construction.
  private final Provider<Application> applicationProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public PDCMonitorFieldListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PDCManager> pdcManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public PDCMonitorFieldListViewModel get() {
    // The constructor runs before the field is assigned, so code inside the view model's
    // constructor still sees mUserInfoProvider unset.
    PDCMonitorFieldListViewModel instance = newInstance(applicationProvider.get(), pdcManagerProvider.get(), appStateManagerProvider.get());
    // Without this step the returned view model would lack its UserInfoProvider, because
    // newInstance only fills the constructor parameters.
    PDCMonitorFieldListViewModel_MembersInjector.injectMUserInfoProvider(instance, userInfoProvider.get());
    return instance;
  }

  public static PDCMonitorFieldListViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new PDCMonitorFieldListViewModel_Factory(applicationProvider, pdcManagerProvider, appStateManagerProvider, userInfoProvider);
  }

  // This sets no fields, so callers building the view model here must call
  // PDCMonitorFieldListViewModel_MembersInjector.injectMUserInfoProvider themselves.
  public static PDCMonitorFieldListViewModel newInstance(Application application,
      PDCManager pdcManager, AppStateManager appStateManager) {
    return new PDCMonitorFieldListViewModel(application, pdcManager, appStateManager);
  }
}
