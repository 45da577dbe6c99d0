/*
 * Supplies a SendOTPApi by resolving a Retrofit from its provider and passing it to
 * OTPServiceModule.provideSendOTPApi on the held module. The Retrofit is obtained only when get
 * runs, and a null API from the module raises an exception instead of being injected.
 */
package com.zenrivio.oauth.cloudservice.otp.dagger;

import com.zenrivio.oauth.cloudservice.otp.SendOTPApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OTPServiceModule_ProvideSendOTPApiFactory implements Factory<SendOTPApi> {
  private final OTPServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OTPServiceModule_ProvideSendOTPApiFactory(OTPServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SendOTPApi get() {
    // The Retrofit is fetched on every call, so each API object is built from whatever Retrofit
    // the provider returns at that moment.
    return provideSendOTPApi(module, retrofitProvider.get());
  }

  public static OTPServiceModule_ProvideSendOTPApiFactory create(OTPServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OTPServiceModule_ProvideSendOTPApiFactory(module, retrofitProvider);
  }

  public static SendOTPApi provideSendOTPApi(OTPServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendOTPApi(retrofit));
  }
}
