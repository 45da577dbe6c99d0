/*
 * Builds OTPRequestServiceImpl instances from the Application, the SendOTPApi and VerifyOTPApi
 * endpoints, and the external data providers. The constructor only stores the four providers. get
 * resolves them in constructor order and forwards the results to newInstance, which calls the
 * OTPRequestServiceImpl constructor. No instance is cached.
 */
package com.zenrivio.oauth.cloudservice.otp;

import android.app.Application;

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
public final class OTPRequestServiceImpl_Factory implements Factory<OTPRequestServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<SendOTPApi> sendOtpApiProvider;

  private final Provider<VerifyOTPApi> verifyOtpApiProvider;

  private final Provider<ExternalDataProviders> dataProvidersProvider;

  public OTPRequestServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<SendOTPApi> sendOtpApiProvider, Provider<VerifyOTPApi> verifyOtpApiProvider,
      Provider<ExternalDataProviders> dataProvidersProvider) {
    this.applicationProvider = applicationProvider;
    this.sendOtpApiProvider = sendOtpApiProvider;
    this.verifyOtpApiProvider = verifyOtpApiProvider;
    this.dataProvidersProvider = dataProvidersProvider;
  }

  @Override
  public OTPRequestServiceImpl get() {
    // Dependencies are resolved per call, so whether two services share API objects depends on how
    // SendOTPApi and VerifyOTPApi are bound.
    return newInstance(applicationProvider.get(), sendOtpApiProvider.get(), verifyOtpApiProvider.get(), dataProvidersProvider.get());
  }

  public static OTPRequestServiceImpl_Factory create(Provider<Application> applicationProvider,
      Provider<SendOTPApi> sendOtpApiProvider, Provider<VerifyOTPApi> verifyOtpApiProvider,
      Provider<ExternalDataProviders> dataProvidersProvider) {
    return new OTPRequestServiceImpl_Factory(applicationProvider, sendOtpApiProvider, verifyOtpApiProvider, dataProvidersProvider);
  }

  // Static path for callers that already hold the four dependencies, with arguments in constructor
  // order.
  public static OTPRequestServiceImpl newInstance(Application application, SendOTPApi sendOtpApi,
      VerifyOTPApi verifyOtpApi, ExternalDataProviders dataProviders) {
    return new OTPRequestServiceImpl(application, sendOtpApi, verifyOtpApi, dataProviders);
  }
}
