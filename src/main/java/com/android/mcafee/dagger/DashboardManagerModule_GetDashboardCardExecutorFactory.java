/*
 * Supplies an Executor carrying a Named qualifier by delegating to the module's
 * getDashboardCardExecutor and rejecting a null result.
 */
package com.android.mcafee.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

/**
 * No scope is recorded, so every get() asks the module again, and whether the result is a fresh
 * executor or a shared one is up to the module method.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DashboardManagerModule_GetDashboardCardExecutorFactory implements Factory<Executor> {
  private final DashboardManagerModule module;

  public DashboardManagerModule_GetDashboardCardExecutorFactory(DashboardManagerModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return getDashboardCardExecutor(module);
  }

  public static DashboardManagerModule_GetDashboardCardExecutorFactory create(
      DashboardManagerModule module) {
    return new DashboardManagerModule_GetDashboardCardExecutorFactory(module);
  }

  /**
   * Because it is static, a caller holding a module instance can get the executor without a
   * factory object, and a null return raises NullPointerException.
   */
  public static Executor getDashboardCardExecutor(DashboardManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDashboardCardExecutor());
  }
}
