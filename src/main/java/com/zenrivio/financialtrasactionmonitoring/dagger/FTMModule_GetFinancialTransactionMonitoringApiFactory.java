/*
 * Turns a Retrofit instance into the FinancialTransactionMonitoringApi by handing it to
 * FTMModule.getFinancialTransactionMonitoringApi. get resolves Retrofit from its provider first,
 * then applies Dagger's non-null check to the result.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.zenrivio.financialtrasactionmonitoring.cloudservice.FinancialTransactionMonitoringApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.zenrivio.financialtrasactionmonitoring.dagger.FTMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_GetFinancialTransactionMonitoringApiFactory implements Factory<FinancialTransactionMonitoringApi> {
  private final FTMModule module;

  /**
   * Retrofit is not resolved when the factory is built, only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public FTMModule_GetFinancialTransactionMonitoringApiFactory(FTMModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FinancialTransactionMonitoringApi get() {
    return getFinancialTransactionMonitoringApi(module, retrofitProvider.get());
  }

  public static FTMModule_GetFinancialTransactionMonitoringApiFactory create(FTMModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FTMModule_GetFinancialTransactionMonitoringApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance when Retrofit is already in hand. A null from the module
   * raises a NullPointerException here instead of reaching the caller.
   */
  public static FinancialTransactionMonitoringApi getFinancialTransactionMonitoringApi(
      FTMModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getFinancialTransactionMonitoringApi(retrofit));
  }
}
