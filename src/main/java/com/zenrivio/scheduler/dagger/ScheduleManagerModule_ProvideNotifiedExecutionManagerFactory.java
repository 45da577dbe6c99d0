/*
 * A Dagger-generated factory for NotifiedExecutionManager. get() resolves the Application from its
 * provider at call time and passes it to the module's provideNotifiedExecutionManager. The static
 * helper then fails with an exception if the module returns null.
 */
package com.zenrivio.scheduler.dagger;

import android.app.Application;

import com.zenrivio.scheduler.fw.executors.NotifiedExecutionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope metadata describes the binding; the factory itself caches nothing and calls
 * the module on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScheduleManagerModule_ProvideNotifiedExecutionManagerFactory implements Factory<NotifiedExecutionManager> {
  private final ScheduleManagerModule module;

  private final Provider<Application> applicationProvider;

  public ScheduleManagerModule_ProvideNotifiedExecutionManagerFactory(ScheduleManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotifiedExecutionManager get() {
    // The Application is fetched on each call rather than in the constructor, so the provider is
    // not consulted until a manager is requested.
    return provideNotifiedExecutionManager(module, applicationProvider.get());
  }

  public static ScheduleManagerModule_ProvideNotifiedExecutionManagerFactory create(
      ScheduleManagerModule module, Provider<Application> applicationProvider) {
    return new ScheduleManagerModule_ProvideNotifiedExecutionManagerFactory(module, applicationProvider);
  }

  public static NotifiedExecutionManager provideNotifiedExecutionManager(
      ScheduleManagerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotifiedExecutionManager(application));
  }
}
