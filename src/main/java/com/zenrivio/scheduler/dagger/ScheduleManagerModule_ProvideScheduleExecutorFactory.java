/*
 * A Dagger-generated factory for ScheduleExecutor. It depends on an Application and a
 * WorkScheduler, each taken from its own provider when get() runs and passed to the module's
 * provideScheduleExecutor. The static helper rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.zenrivio.scheduler.dagger;

import android.app.Application;

import com.zenrivio.scheduler.fw.ScheduleExecutor;
import com.zenrivio.scheduler.fw.worker.WorkScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ScopeMetadata carries no scope, and this class caches nothing, so every get() returns
 * whatever the module method produces on that call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleManagerModule_ProvideScheduleExecutorFactory implements Factory<ScheduleExecutor> {
  private final ScheduleManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public ScheduleManagerModule_ProvideScheduleExecutorFactory(ScheduleManagerModule module,
      Provider<Application> applicationProvider, Provider<WorkScheduler> workSchedulerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public ScheduleExecutor get() {
    // Both dependencies are resolved on each get(), Application first and WorkScheduler second,
    // before the module is called.
    return provideScheduleExecutor(module, applicationProvider.get(), workSchedulerProvider.get());
  }

  public static ScheduleManagerModule_ProvideScheduleExecutorFactory create(
      ScheduleManagerModule module, Provider<Application> applicationProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new ScheduleManagerModule_ProvideScheduleExecutorFactory(module, applicationProvider, workSchedulerProvider);
  }

  public static ScheduleExecutor provideScheduleExecutor(ScheduleManagerModule instance,
      Application application, WorkScheduler workScheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleExecutor(application, workScheduler));
  }
}
