/*
 * Supplies a TokenManager by calling TokenManagerModule.getTokenManager with external data
 * providers, an auth-token service and an OTP service. The module and three Providers are fixed at
 * construction. Every get() call resolves all three services and delegates to the static
 * getTokenManager, which null-checks what the module returns. The scope metadata names no scope
 * and get() keeps nothing, so each call to get() asks the module again.
 */
package com.zenrivio.oauth.dagger;

import com.zenrivio.oauth.TokenManager;
import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenService;
import com.zenrivio.oauth.cloudservice.otp.OTPService;
import com.zenrivio.oauth.providers.ExternalDataProviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty ScopeMetadata means the binding is unscoped, unlike the Singleton bindings in
 * AccessTokenProviderModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenManagerModule_GetTokenManagerFactory implements Factory<TokenManager> {
  private final TokenManagerModule module;

  private final Provider<ExternalDataProviders> externalDataProvidersProvider;

  private final Provider<AuthTokenService> authTokenServiceProvider;

  private final Provider<OTPService> otpServiceProvider;

  public TokenManagerModule_GetTokenManagerFactory(
      TokenManagerModule module,
      Provider<ExternalDataProviders> externalDataProvidersProvider,
      Provider<AuthTokenService> authTokenServiceProvider,
      Provider<OTPService> otpServiceProvider) {
    this.module = module;
    this.externalDataProvidersProvider = externalDataProvidersProvider;
    this.authTokenServiceProvider = authTokenServiceProvider;
    this.otpServiceProvider = otpServiceProvider;
  }

  @Override
  public TokenManager get() {
    // The Providers are read in the module method's parameter order: data providers, then
    // auth-token service, then OTP service.
    return getTokenManager(module, externalDataProvidersProvider.get(), authTokenServiceProvider.get(), otpServiceProvider.get());
  }

  /**
   * Builds the factory without resolving any dependency, so construction order in the graph does
   * not matter here.
   */
  public static TokenManagerModule_GetTokenManagerFactory create(
      TokenManagerModule module,
      Provider<ExternalDataProviders> externalDataProvidersProvider,
      Provider<AuthTokenService> authTokenServiceProvider,
      Provider<OTPService> otpServiceProvider) {
    return new TokenManagerModule_GetTokenManagerFactory(module, externalDataProvidersProvider, authTokenServiceProvider, otpServiceProvider);
  }

  public static TokenManager getTokenManager(TokenManagerModule instance,
      ExternalDataProviders externalDataProviders, AuthTokenService authTokenService,
      OTPService otpService) {
    // A null TokenManager from the module raises a NullPointerException here rather than at a
    // later use.
    return Preconditions.checkNotNullFromProvides(instance.getTokenManager(externalDataProviders, authTokenService, otpService));
  }
}
