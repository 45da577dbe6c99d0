/*
 * Builds PostEULAServicesViewModel instances for Dagger by pulling five dependencies from stored
 * Providers and passing them to its constructor. create wraps the providers in a factory, get
 * resolves each provider and delegates to newInstance, and newInstance calls the constructor
 * directly so it can also be used with values already resolved. The Singleton scope is recorded
 * only as annotation metadata; nothing in this class caches the view model it returns.
 */
package com.android.mcafee.ui.framework;

import android.app.Application;

import com.android.mcafee.activation.storage.ModuleStateManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PostEULAServicesViewModel_Factory implements Factory<PostEULAServicesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  public PostEULAServicesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public PostEULAServicesViewModel get() {
    // Providers are resolved left to right in constructor parameter order; if one throws, the
    // values already fetched are dropped and no view model is built.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(),
        moduleStateManagerProvider.get(), ledgerManagerProvider.get(), userInfoProvider.get());
  }

  public static PostEULAServicesViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new PostEULAServicesViewModel_Factory(applicationProvider, appStateManagerProvider,
        moduleStateManagerProvider, ledgerManagerProvider, userInfoProvider);
  }

  /**
   * Takes plain values rather than Providers, so no lookup happens here and every call constructs
   * a new view model.
   */
  public static PostEULAServicesViewModel newInstance(Application application,
      AppStateManager appStateManager, ModuleStateManager moduleStateManager,
      LedgerManager ledgerManager, UserInfoProvider userInfoProvider) {
    return new PostEULAServicesViewModel(application, appStateManager, moduleStateManager, ledgerManager,
        userInfoProvider);
  }
}
