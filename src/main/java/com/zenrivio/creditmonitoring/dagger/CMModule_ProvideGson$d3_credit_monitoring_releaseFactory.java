/*
 * Supplies the Gson instance from CMModule. The Retrofit builder factory feeds it into its
 * configuration, so JSON handling for the credit monitoring calls comes from this binding. The
 * binding is recorded under CMScope.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.zenrivio.creditmonitoring.dagger.CMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CMModule_ProvideGson$d3_credit_monitoring_releaseFactory implements Factory<Gson> {
  /**
   * This is the module whose provides method creates the Gson.
   */
  private final CMModule module;

  public CMModule_ProvideGson$d3_credit_monitoring_releaseFactory(CMModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Delegates on every call and holds no cached copy.
    return provideGson$d3_credit_monitoring_release(module);
  }

  public static CMModule_ProvideGson$d3_credit_monitoring_releaseFactory create(CMModule module) {
    return new CMModule_ProvideGson$d3_credit_monitoring_releaseFactory(module);
  }

  public static Gson provideGson$d3_credit_monitoring_release(CMModule instance) {
    // Throws NullPointerException if the module returns null, which would otherwise break the
    // Retrofit builder downstream.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$d3_credit_monitoring_release());
  }
}
