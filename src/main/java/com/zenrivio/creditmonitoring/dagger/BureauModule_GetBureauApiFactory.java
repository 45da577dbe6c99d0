/*
 * Supplies a BureauAPI by asking the Retrofit provider for an instance and passing it to
 * BureauModule.getBureauApi. Calls run from get, to the static getBureauApi, to the module method,
 * and the result is checked for null before it is returned.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.cloudservice.BureauAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.zenrivio.creditmonitoring.dagger.CMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BureauModule_GetBureauApiFactory implements Factory<BureauAPI> {
  private final BureauModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BureauModule_GetBureauApiFactory(BureauModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BureauAPI get() {
    return getBureauApi(module, retrofitProvider.get());
  }

  public static BureauModule_GetBureauApiFactory create(BureauModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BureauModule_GetBureauApiFactory(module, retrofitProvider);
  }

  public static BureauAPI getBureauApi(BureauModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNullFromProvides throws if the module method returns null, so a null
    // BureauAPI fails here when it is injected rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.getBureauApi(retrofit));
  }
}
