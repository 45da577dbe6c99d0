/*
 * Creates OnBoardingCreateAccountAuth0ViewModel objects in two stages. First, six dependencies are
 * passed to the constructor through newInstance. Then a UserInfoProvider and a ModuleStateManager
 * are field-injected through the members injector's static methods. get() performs both stages in
 * that order, so callers receive the view model only after both fields are set. The factory keeps
 * nothing and builds a new view model on each get().
 */
package com.android.mcafee.activation.registration;

import android.app.Application;

import com.android.mcafee.activation.storage.ModuleStateManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.network.NetworkCache;
import com.android.mcafee.productsettings.ProductSettings;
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
public final class OnBoardingCreateAccountAuth0ViewModel_Factory implements Factory<OnBoardingCreateAccountAuth0ViewModel> {
  /**
   * The first six providers feed the constructor; the last two feed injected fields.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AuthOManager> authOManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  /**
   * These two are not constructor arguments, so the view model cannot see them until after
   * construction.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public OnBoardingCreateAccountAuth0ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<NetworkCache> networkCacheProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.authOManagerProvider = authOManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.networkCacheProvider = networkCacheProvider;
    this.userInfoProvider = userInfoProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  @Override
  public OnBoardingCreateAccountAuth0ViewModel get() {
    // Construction comes first. Any code in the view model constructor that reads userInfoProvider
    // or mModuleStateManager sees them unset, because they are assigned only on the following
    // lines.
    OnBoardingCreateAccountAuth0ViewModel instance = newInstance(applicationProvider.get(), ledgerManagerProvider.get(), appStateManagerProvider.get(), authOManagerProvider.get(), productSettingsProvider.get(), networkCacheProvider.get());
    // This reuses the members injector's static setters rather than an injector instance. The
    // providers are still resolved here, with one get() per field.
    OnBoardingCreateAccountAuth0ViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProvider.get());
    // Both field assignments happen before the instance is returned, so no caller sees a
    // half-injected view model.
    OnBoardingCreateAccountAuth0ViewModel_MembersInjector.injectMModuleStateManager(instance, moduleStateManagerProvider.get());
    return instance;
  }

  public static OnBoardingCreateAccountAuth0ViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AuthOManager> authOManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<NetworkCache> networkCacheProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new OnBoardingCreateAccountAuth0ViewModel_Factory(applicationProvider, ledgerManagerProvider, appStateManagerProvider, authOManagerProvider, productSettingsProvider, networkCacheProvider, userInfoProvider, moduleStateManagerProvider);
  }

  /**
   * newInstance performs only the constructor step. A view model made through it directly lacks
   * both injected fields until injectMembers or the static setters are applied.
   */
  public static OnBoardingCreateAccountAuth0ViewModel newInstance(Application application,
      LedgerManager ledgerManager, AppStateManager appStateManager, AuthOManager authOManager,
      ProductSettings productSettings, NetworkCache networkCache) {
    return new OnBoardingCreateAccountAuth0ViewModel(application, ledgerManager, appStateManager, authOManager, productSettings, networkCache);
  }
}
