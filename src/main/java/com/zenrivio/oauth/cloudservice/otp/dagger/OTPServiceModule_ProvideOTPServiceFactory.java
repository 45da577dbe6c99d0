package com.zenrivio.oauth.cloudservice.otp.dagger;

import android.app.Application;

import com.zenrivio.oauth.cloudservice.otp.OTPService;
import com.zenrivio.oauth.cloudservice.otp.SendOTPApi;
import com.zenrivio.oauth.cloudservice.otp.VerifyOTPApi;
import com.zenrivio.oauth.providers.ExternalDataProviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies the OTPService binding by handing the Application, SendOTPApi, VerifyOTPApi and
 * ExternalDataProviders to OTPServiceModule.provideOTPService, so the module chooses the concrete
 * service. OauthScope is recorded for the binding, but get itself keeps no cache; any per-scope
 * reuse comes from the component that wraps this factory. get resolves each provider in order, and
 * the static provideOTPService then calls the module and rejects a null result.
 */
@ScopeMetadata("com.zenrivio.oauth.dagger.OauthScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OTPServiceModule_ProvideOTPServiceFactory implements Factory<OTPService> {
  private final OTPServiceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SendOTPApi> sendOtpApiProvider;

  private final Provider<VerifyOTPApi> verifyOtpApiProvider;

  private final Provider<ExternalDataProviders> dataProvidersProvider;

  public OTPServiceModule_ProvideOTPServiceFactory(OTPServiceModule module,
      Provider<Application> applicationProvider, Provider<SendOTPApi> sendOtpApiProvider,
      Provider<VerifyOTPApi> verifyOtpApiProvider,
      Provider<ExternalDataProviders> dataProvidersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sendOtpApiProvider = sendOtpApiProvider;
    this.verifyOtpApiProvider = verifyOtpApiProvider;
    this.dataProvidersProvider = dataProvidersProvider;
  }

  @Override
  public OTPService get() {
    // The held module is passed first because provideOTPService is an instance method. The four
    // resolved values follow in the module method's parameter order.
    return provideOTPService(module, applicationProvider.get(), sendOtpApiProvider.get(), verifyOtpApiProvider.get(), dataProvidersProvider.get());
  }

  public static OTPServiceModule_ProvideOTPServiceFactory create(OTPServiceModule module,
      Provider<Application> applicationProvider, Provider<SendOTPApi> sendOtpApiProvider,
      Provider<VerifyOTPApi> verifyOtpApiProvider,
      Provider<ExternalDataProviders> dataProvidersProvider) {
    return new OTPServiceModule_ProvideOTPServiceFactory(module, applicationProvider, sendOtpApiProvider, verifyOtpApiProvider, dataProvidersProvider);
  }

  public static OTPService provideOTPService(OTPServiceModule instance, Application application,
      SendOTPApi sendOtpApi, VerifyOTPApi verifyOtpApi, ExternalDataProviders dataProviders) {
    // A null service from the module causes a NullPointerException here, so an injection point
    // never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideOTPService(application, sendOtpApi, verifyOtpApi, dataProviders));
  }
}
