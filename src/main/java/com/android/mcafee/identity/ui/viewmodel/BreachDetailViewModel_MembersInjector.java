/*
 * Assigns BreachDetailViewModel's userInfoProvider, mConfigProvider and mAccessTokenProvider
 * fields on an existing instance. injectMembers pulls a value from each of three stored providers
 * and writes it through the matching static method. BreachDetailViewModel_Factory calls those same
 * static methods directly with values it has already resolved, so both paths set the same fields
 * in the same order.
 */
package com.android.mcafee.identity.ui.viewmodel;

import com.android.mcafee.identity.providers.ConfigProviderImpl;
import com.android.mcafee.providers.UserInfoProvider;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BreachDetailViewModel_MembersInjector implements MembersInjector<BreachDetailViewModel> {
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<ConfigProviderImpl> configProviderImplProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public BreachDetailViewModel_MembersInjector(Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.configProviderImplProvider = configProviderImplProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  public static MembersInjector<BreachDetailViewModel> create(
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    return new BreachDetailViewModel_MembersInjector(userInfoProviderProvider, configProviderImplProvider, accessTokenFactoryProvider);
  }

  /**
   * Fetches from the providers on every call, so injecting the same instance twice replaces all
   * three fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(BreachDetailViewModel instance) {
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
    injectMConfigProvider(instance, configProviderImplProvider.get());
    injectMAccessTokenProvider(instance, accessTokenFactoryProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class shares the view model's package
   * and the field is not private; the annotation records the target field's full name.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel.userInfoProvider")
  public static void injectUserInfoProvider(BreachDetailViewModel instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel.mConfigProvider")
  public static void injectMConfigProvider(BreachDetailViewModel instance,
      ConfigProviderImpl mConfigProvider) {
    instance.mConfigProvider = mConfigProvider;
  }

  /**
   * Last of the three assignments in both injectMembers and the factory's get.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel.mAccessTokenProvider")
  public static void injectMAccessTokenProvider(BreachDetailViewModel instance,
      AccessTokenFactory mAccessTokenProvider) {
    instance.mAccessTokenProvider = mAccessTokenProvider;
  }
}
