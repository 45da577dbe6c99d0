/*
 * Creates EULAViewModel instances from five providers in two steps. First, four values go to the
 * constructor through newInstance. Then a UserInfoProvider is written into the new object through
 * EULAViewModel_MembersInjector. get performs both steps on every call, so each result is a new,
 * fully injected view model.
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

/**
 * Singleton scope is recorded here only as metadata. get itself does no caching and builds a new
 * object on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EULAViewModel_Factory implements Factory<EULAViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  /**
   * This provider is not passed to the constructor and is used only for the field injection in
   * get.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public EULAViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider, Provider<UserInfoProvider> userInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public EULAViewModel get() {
    EULAViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), moduleStateManagerProvider.get(), ledgerManagerProvider.get());
    // Field injection happens after construction, so EULAViewModel's constructor cannot see the
    // UserInfoProvider. Anything that needs it works only once get has returned.
    EULAViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProvider.get());
    return instance;
  }

  public static EULAViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider, Provider<UserInfoProvider> userInfoProvider) {
    return new EULAViewModel_Factory(applicationProvider, appStateManagerProvider, moduleStateManagerProvider, ledgerManagerProvider, userInfoProvider);
  }

  /**
   * Takes four arguments only. A view model built here alone has no UserInfoProvider until it is
   * injected separately.
   */
  public static EULAViewModel newInstance(Application application,
      AppStateManager appStateManager, ModuleStateManager moduleStateManager,
      LedgerManager ledgerManager) {
    return new EULAViewModel(application, appStateManager, moduleStateManager, ledgerManager);
  }
}
