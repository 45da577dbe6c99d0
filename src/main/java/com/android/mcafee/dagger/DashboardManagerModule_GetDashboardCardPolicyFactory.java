/*
 * Builds a DashboardCardPolicy by handing an Executor from its provider to the module's
 * getDashboardCardPolicy and rejecting a null result.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.dashboard.DashboardCardPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The Named qualifier tags this policy binding, and with no scope each get() returns whatever the
 * module produces for that call.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DashboardManagerModule_GetDashboardCardPolicyFactory implements Factory<DashboardCardPolicy> {
  private final DashboardManagerModule module;

  private final Provider<Executor> executorProvider;

  public DashboardManagerModule_GetDashboardCardPolicyFactory(DashboardManagerModule module,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public DashboardCardPolicy get() {
    // The executor is resolved before the module method runs, so if its provider throws, the
    // module is never called.
    return getDashboardCardPolicy(module, executorProvider.get());
  }

  public static DashboardManagerModule_GetDashboardCardPolicyFactory create(
      DashboardManagerModule module, Provider<Executor> executorProvider) {
    return new DashboardManagerModule_GetDashboardCardPolicyFactory(module, executorProvider);
  }

  public static DashboardCardPolicy getDashboardCardPolicy(DashboardManagerModule instance,
      Executor executor) {
    // A null return from the module raises NullPointerException here rather than failing later at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(instance.getDashboardCardPolicy(executor));
  }
}
