/*
 * Builds BreachDetailViewModel objects for dependency injection in two stages. First, newInstance
 * runs the constructor with the Application, AppStateManager and FeatureManager. Then get assigns
 * three more dependencies through the static methods of BreachDetailViewModel_MembersInjector. The
 * six providers are stored once and queried on every get call, so each call yields a separately
 * built view model.
 */
package com.android.mcafee.identity.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.identity.providers.ConfigProviderImpl;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BreachDetailViewModel_Factory implements Factory<BreachDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * This provider and the two after it feed fields rather than constructor arguments, so their
   * values reach the view model only after it exists.
   */
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<ConfigProviderImpl> configProviderImplProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public BreachDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.configProviderImplProvider = configProviderImplProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  @Override
  public BreachDetailViewModel get() {
    BreachDetailViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
    // Field assignment happens after the constructor returns, so code running inside
    // BreachDetailViewModel's constructor sees userInfoProvider, mConfigProvider and
    // mAccessTokenProvider unset.
    BreachDetailViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProviderProvider.get());
    BreachDetailViewModel_MembersInjector.injectMConfigProvider(instance, configProviderImplProvider.get());
    BreachDetailViewModel_MembersInjector.injectMAccessTokenProvider(instance, accessTokenFactoryProvider.get());
    return instance;
  }

  /**
   * The parameter order here differs from the constructor's. The last three arguments arrive as
   * access token, config, user info and are handed on reversed, so create(a, b, c, d, e, f)
   * becomes new BreachDetailViewModel_Factory(a, b, c, f, e, d). Callers of create must follow
   * this order.
   */
  public static BreachDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new BreachDetailViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, userInfoProviderProvider, configProviderImplProvider, accessTokenFactoryProvider);
  }

  /**
   * Returns an object with only constructor arguments set; the three field dependencies stay
   * unassigned unless a caller injects them.
   */
  public static BreachDetailViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new BreachDetailViewModel(application, appStateManager, featureManager);
  }
}
