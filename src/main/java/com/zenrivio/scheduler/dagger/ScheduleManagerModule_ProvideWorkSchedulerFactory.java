/*
 * A Dagger-generated factory that supplies a WorkScheduler from
 * ScheduleManagerModule.provideWorkScheduler, with no dependencies of its own. get() routes
 * through the static helper, which throws if the module returns null.
 */
package com.zenrivio.scheduler.dagger;

import com.zenrivio.scheduler.fw.worker.WorkScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded and the factory caches nothing, so each get() asks the module for a
 * WorkScheduler again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleManagerModule_ProvideWorkSchedulerFactory implements Factory<WorkScheduler> {
  private final ScheduleManagerModule module;

  public ScheduleManagerModule_ProvideWorkSchedulerFactory(ScheduleManagerModule module) {
    this.module = module;
  }

  @Override
  public WorkScheduler get() {
    return provideWorkScheduler(module);
  }

  public static ScheduleManagerModule_ProvideWorkSchedulerFactory create(
      ScheduleManagerModule module) {
    return new ScheduleManagerModule_ProvideWorkSchedulerFactory(module);
  }

  public static WorkScheduler provideWorkScheduler(ScheduleManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkScheduler());
  }
}
