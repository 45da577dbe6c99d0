/*
 * Creates PDCRemoveFieldListViewModel objects for Dagger from five providers: Application,
 * PDCManager, AppStateManager, ModuleStateManager and UserInfoProvider. get() resolves each and
 * passes the results to newInstance, which calls the constructor in that same order. This view
 * model receives UserInfoProvider as a constructor argument rather than as an injected field, so
 * nothing runs after construction. create builds the factory from providers in the same order.
 */
package com.zenrivio.pdc.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.pdc.impl.storage.ModuleStateManager;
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
public final class PDCRemoveFieldListViewModel_Factory implements Factory<PDCRemoveFieldListViewModel> {
  // Field order follows the constructor of the view model; PDCManager comes before AppStateManager
  // here, unlike several neighbouring factories.
  private final Provider<Application> applicationProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // The ModuleStateManager provider is used by this factory alone among the ones in this package.
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public PDCRemoveFieldListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PDCManager> pdcManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public PDCRemoveFieldListViewModel get() {
    // Each provider is asked once, left to right; an exception from any of them aborts
    // construction before the view model exists.
    return newInstance(applicationProvider.get(), pdcManagerProvider.get(), appStateManagerProvider.get(), moduleStateManagerProvider.get(), userInfoProvider.get());
  }

  public static PDCRemoveFieldListViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<PDCManager> pdcManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new PDCRemoveFieldListViewModel_Factory(applicationProvider, pdcManagerProvider, appStateManagerProvider, moduleStateManagerProvider, userInfoProvider);
  }

  // Each argument has its own type, so passing them in a different order fails to compile instead
  // of mixing dependencies up.
  public static PDCRemoveFieldListViewModel newInstance(Application application,
      PDCManager pdcManager, AppStateManager appStateManager,
      ModuleStateManager moduleStateManager, UserInfoProvider userInfoProvider) {
    return new PDCRemoveFieldListViewModel(application, pdcManager, appStateManager, moduleStateManager, userInfoProvider);
  }
}
