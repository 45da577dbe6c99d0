/*
 * Provides the Gson instance defined by
 * FTMModule.provideGson$d3_financial_trasaction_monitoring_release. The module method takes no
 * arguments, so get simply calls it through the static helper and checks the result for null.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The factory never caches the Gson it returns. Reuse within FTMScope comes only from the
 * component honouring the scope recorded here.
 */
@ScopeMetadata("com.zenrivio.financialtrasactionmonitoring.dagger.FTMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_ProvideGson$d3_financial_trasaction_monitoring_releaseFactory implements Factory<Gson> {
  private final FTMModule module;

  public FTMModule_ProvideGson$d3_financial_trasaction_monitoring_releaseFactory(FTMModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$d3_financial_trasaction_monitoring_release(module);
  }

  public static FTMModule_ProvideGson$d3_financial_trasaction_monitoring_releaseFactory create(
      FTMModule module) {
    return new FTMModule_ProvideGson$d3_financial_trasaction_monitoring_releaseFactory(module);
  }

  /**
   * Throws a NullPointerException if the module yields null, so a missing Gson fails at injection
   * rather than at first parse.
   */
  public static Gson provideGson$d3_financial_trasaction_monitoring_release(FTMModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson$d3_financial_trasaction_monitoring_release());
  }
}
