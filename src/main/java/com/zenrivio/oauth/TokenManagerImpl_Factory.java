/*
 * Builds TokenManagerImpl by constructor injection. get() fetches an ExternalDataProviders, an
 * AuthTokenService and an OTPService from their providers and passes them to newInstance, which
 * calls the constructor. No instance is kept, so each get() call here constructs a new
 * TokenManagerImpl.
 */
package com.zenrivio.oauth;

import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenService;
import com.zenrivio.oauth.cloudservice.otp.OTPService;
import com.zenrivio.oauth.providers.ExternalDataProviders;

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
public final class TokenManagerImpl_Factory implements Factory<TokenManagerImpl> {
  private final Provider<ExternalDataProviders> externalDataProvidersProvider;

  private final Provider<AuthTokenService> authTokenServiceProvider;

  private final Provider<OTPService> otpServiceProvider;

  public TokenManagerImpl_Factory(Provider<ExternalDataProviders> externalDataProvidersProvider,
      Provider<AuthTokenService> authTokenServiceProvider,
      Provider<OTPService> otpServiceProvider) {
    this.externalDataProvidersProvider = externalDataProvidersProvider;
    this.authTokenServiceProvider = authTokenServiceProvider;
    this.otpServiceProvider = otpServiceProvider;
  }

  @Override
  public TokenManagerImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order. If
    // one throws, the later providers and the constructor are not reached.
    return newInstance(externalDataProvidersProvider.get(), authTokenServiceProvider.get(), otpServiceProvider.get());
  }

  public static TokenManagerImpl_Factory create(
      Provider<ExternalDataProviders> externalDataProvidersProvider,
      Provider<AuthTokenService> authTokenServiceProvider,
      Provider<OTPService> otpServiceProvider) {
    return new TokenManagerImpl_Factory(externalDataProvidersProvider, authTokenServiceProvider, otpServiceProvider);
  }

  public static TokenManagerImpl newInstance(ExternalDataProviders externalDataProviders,
      AuthTokenService authTokenService, OTPService otpService) {
    // Lets a TokenManagerImpl be built from ready values without providers. The argument order
    // must match the constructor's parameter order.
    return new TokenManagerImpl(externalDataProviders, authTokenService, otpService);
  }
}
