/*
 * Fills the two injectable fields of an existing OnBoardingDWCleanViewModel: mConfigProvider from
 * a ConfigProviderImpl and mAccessTokenProvider from an AccessTokenFactory. injectMembers pulls
 * one value from each stored provider and passes it to the matching static setter. The factory
 * calls those setters directly after construction rather than through an injector instance. The
 * setters write the fields directly, so the fields must be reachable from this package.
 */
package com.android.mcafee.identity.ui.viewmodel;

import com.android.mcafee.identity.providers.ConfigProviderImpl;
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnBoardingDWCleanViewModel_MembersInjector implements MembersInjector<OnBoardingDWCleanViewModel> {
  private final Provider<ConfigProviderImpl> configProviderImplProvider;

  private final Provider<AccessTokenFactory> accessTokenFactoryProvider;

  public OnBoardingDWCleanViewModel_MembersInjector(
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    this.configProviderImplProvider = configProviderImplProvider;
    this.accessTokenFactoryProvider = accessTokenFactoryProvider;
  }

  public static MembersInjector<OnBoardingDWCleanViewModel> create(
      Provider<ConfigProviderImpl> configProviderImplProvider,
      Provider<AccessTokenFactory> accessTokenFactoryProvider) {
    return new OnBoardingDWCleanViewModel_MembersInjector(configProviderImplProvider, accessTokenFactoryProvider);
  }

  /**
   * Writes the config provider first, then the token factory; an existing value in either field is
   * overwritten.
   */
  @Override
  public void injectMembers(OnBoardingDWCleanViewModel instance) {
    injectMConfigProvider(instance, configProviderImplProvider.get());
    injectMAccessTokenProvider(instance, accessTokenFactoryProvider.get());
  }

  /**
   * The annotation records which field this setter writes. The value is stored as given, with no
   * null check.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.OnBoardingDWCleanViewModel.mConfigProvider")
  public static void injectMConfigProvider(OnBoardingDWCleanViewModel instance,
      ConfigProviderImpl mConfigProvider) {
    instance.mConfigProvider = mConfigProvider;
  }

  /**
   * Stores the AccessTokenFactory into the field named mAccessTokenProvider; the setter's name
   * follows the field, not the type.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.OnBoardingDWCleanViewModel.mAccessTokenProvider")
  public static void injectMAccessTokenProvider(OnBoardingDWCleanViewModel instance,
      AccessTokenFactory mAccessTokenProvider) {
    instance.mAccessTokenProvider = mAccessTokenProvider;
  }
}
