/*
 * Supplies a PDApi by passing a Retrofit from its provider to PDManagerModule.providePDApi. get
 * resolves the Retrofit afresh on each call and delegates to the static providePDApi, which
 * rejects a null result.
 */
package com.android.mcafee.activation.pd.dagger;

import com.android.mcafee.activation.pd.cloudservice.PDApi;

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
public final class PDManagerModule_ProvidePDApiFactory implements Factory<PDApi> {
  private final PDManagerModule pdManagerModule;

  private final Provider<Retrofit> retrofitProvider;

  public PDManagerModule_ProvidePDApiFactory(PDManagerModule pdManagerModule,
      Provider<Retrofit> retrofitProvider) {
    this.pdManagerModule = pdManagerModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PDApi get() {
    // The Retrofit is looked up here rather than in the constructor, so it is resolved only when a
    // PDApi is actually requested.
    return providePDApi(pdManagerModule, retrofitProvider.get());
  }

  public static PDManagerModule_ProvidePDApiFactory create(PDManagerModule pdManagerModule,
      Provider<Retrofit> retrofitProvider) {
    return new PDManagerModule_ProvidePDApiFactory(pdManagerModule, retrofitProvider);
  }

  public static PDApi providePDApi(PDManagerModule pdManagerModule, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of PDApi never receive null from this path.
    return Preconditions.checkNotNullFromProvides(pdManagerModule.providePDApi(retrofit));
  }
}
