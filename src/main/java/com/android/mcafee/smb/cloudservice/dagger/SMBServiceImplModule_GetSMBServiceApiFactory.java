/*
 * Hands Dagger an SMBServiceAPI by passing a Retrofit taken from the Retrofit provider to the
 * module's getSMBServiceApi. The static create wraps a module and provider into a factory, while
 * the static getSMBServiceApi lets callers reach the module method directly with a Retrofit
 * already in hand.
 */
package com.android.mcafee.smb.cloudservice.dagger;

import com.android.mcafee.smb.cloudservice.SMBServiceAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.android.mcafee.smb.dagger.SMBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMBServiceImplModule_GetSMBServiceApiFactory implements Factory<SMBServiceAPI> {
  private final SMBServiceImplModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SMBServiceImplModule_GetSMBServiceApiFactory(SMBServiceImplModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SMBServiceAPI get() {
    // Nothing is cached here. Every call fetches a Retrofit and asks the module again, so repeated
    // calls can yield distinct objects unless the module or the provider reuses one.
    return getSMBServiceApi(module, retrofitProvider.get());
  }

  public static SMBServiceImplModule_GetSMBServiceApiFactory create(SMBServiceImplModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SMBServiceImplModule_GetSMBServiceApiFactory(module, retrofitProvider);
  }

  public static SMBServiceAPI getSMBServiceApi(SMBServiceImplModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a null API never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.getSMBServiceApi(retrofit));
  }
}
