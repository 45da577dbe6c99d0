/*
 * Creates IdentityBreachGroupDetailViewModel objects for Dagger in two steps. get() takes four
 * values from their providers and passes them to the constructor through newInstance. It then sets
 * mConfigProvider and mAccessTokenProvider with the static setters of
 * IdentityBreachGroupDetailViewModel_MembersInjector. As a result, the view model's constructor
 * runs before those two fields are set. The six providers are kept for the factory's lifetime and
 * asked again on each get().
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
public final class IdentityBreachGroupDetailViewModel_Factory implements Factory<IdentityBreachGroupDetailViewModel> {
  /**
   * The factory keeps providers, not values, so each get() asks every provider again. Whether that
   * gives a shared or a fresh object depends on how the provider was bound.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<ConfigProviderImpl> configProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public IdentityBreachGroupDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProvider, Provider<ConfigProviderImpl> configProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProvider = userInfoProvider;
    this.configProvider = configProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  @Override
  public IdentityBreachGroupDetailViewModel get() {
    // Each call makes a new view model. Values from the providers go to the constructor with no
    // null checks.
    IdentityBreachGroupDetailViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get(), userInfoProvider.get());
    // Field injection needs the instance built above. The config provider is set first, then the
    // access token factory.
    IdentityBreachGroupDetailViewModel_MembersInjector.injectMConfigProvider(instance, configProvider.get());
    IdentityBreachGroupDetailViewModel_MembersInjector.injectMAccessTokenProvider(instance, accessTokenFactoryProvider.get());
    return instance;
  }

  /**
   * This method takes the access token provider before the config provider, the reverse of the
   * constructor. The call below swaps them back, so callers must follow this method's order, not
   * the constructor's.
   */
  public static IdentityBreachGroupDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProvider, Provider<AccessTokenFactory> accessTokenFactoryProvider,
      Provider<ConfigProviderImpl> configProvider) {
    return new IdentityBreachGroupDetailViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, userInfoProvider, configProvider, accessTokenFactoryProvider);
  }

  /**
   * Uses only the constructor arguments. A caller of this method alone gets an object whose
   * mConfigProvider and mAccessTokenProvider are not set here.
   */
  public static IdentityBreachGroupDetailViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager,
      UserInfoProvider userInfoProvider) {
    return new IdentityBreachGroupDetailViewModel(application, appStateManager, featureManager, userInfoProvider);
  }
}
