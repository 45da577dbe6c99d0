/*
 * A Dagger-generated factory for the ScheduleManager binding, which ties the other module bindings
 * together. It needs an Application, a NotifiedExecutionManager and a ScheduleExecutor, each
 * pulled from its own provider when get() runs. The static provideScheduleManager helper calls the
 * module method with them and rejects a null result via Preconditions.checkNotNullFromProvides.
 */
package com.zenrivio.scheduler.dagger;

import android.app.Application;

import com.zenrivio.scheduler.fw.ScheduleExecutor;
import com.zenrivio.scheduler.fw.executors.NotifiedExecutionManager;
import com.zenrivio.sdk.scheduler.ScheduleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope metadata describes the binding; no instance is held here, so each get()
 * calls the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScheduleManagerModule_ProvideScheduleManagerFactory implements Factory<ScheduleManager> {
  private final ScheduleManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<NotifiedExecutionManager> notifiedExecutionManagerProvider;

  private final Provider<ScheduleExecutor> scheduleExecutorProvider;

  public ScheduleManagerModule_ProvideScheduleManagerFactory(ScheduleManagerModule module,
      Provider<Application> applicationProvider,
      Provider<NotifiedExecutionManager> notifiedExecutionManagerProvider,
      Provider<ScheduleExecutor> scheduleExecutorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.notifiedExecutionManagerProvider = notifiedExecutionManagerProvider;
    this.scheduleExecutorProvider = scheduleExecutorProvider;
  }

  @Override
  public ScheduleManager get() {
    // The three providers are consulted in argument order on every call: application, then
    // notified execution manager, then schedule executor.
    return provideScheduleManager(module, applicationProvider.get(), notifiedExecutionManagerProvider.get(), scheduleExecutorProvider.get());
  }

  public static ScheduleManagerModule_ProvideScheduleManagerFactory create(
      ScheduleManagerModule module, Provider<Application> applicationProvider,
      Provider<NotifiedExecutionManager> notifiedExecutionManagerProvider,
      Provider<ScheduleExecutor> scheduleExecutorProvider) {
    // create and the constructor only store the module and providers; nothing is resolved until
    // get() runs.
    return new ScheduleManagerModule_ProvideScheduleManagerFactory(module, applicationProvider, notifiedExecutionManagerProvider, scheduleExecutorProvider);
  }

  public static ScheduleManager provideScheduleManager(ScheduleManagerModule instance,
      Application application, NotifiedExecutionManager notifiedExecutionManager,
      ScheduleExecutor scheduleExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleManager(application, notifiedExecutionManager, scheduleExecutor));
  }
}
