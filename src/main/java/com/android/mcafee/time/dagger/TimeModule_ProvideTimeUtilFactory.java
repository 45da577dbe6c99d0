/*
 * Supplies TimeUtil by calling TimeModule.provideTimeUtil with the Application obtained from a
 * provider. Each get() fetches the Application and asks the module again, with no caching here.
 * The module's result is null-checked, so a null TimeUtil becomes an exception at the point of
 * injection rather than a failure later on.
 */
package com.android.mcafee.time.dagger;

import android.app.Application;

import com.android.mcafee.time.TimeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TimeModule_ProvideTimeUtilFactory implements Factory<TimeUtil> {
  private final TimeModule module;

  // The Application is the only dependency and is fetched in get(), not when the factory is built.
  private final Provider<Application> applicationProvider;

  public TimeModule_ProvideTimeUtilFactory(TimeModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TimeUtil get() {
    return provideTimeUtil(module, applicationProvider.get());
  }

  public static TimeModule_ProvideTimeUtilFactory create(TimeModule module,
      Provider<Application> applicationProvider) {
    return new TimeModule_ProvideTimeUtilFactory(module, applicationProvider);
  }

  public static TimeUtil provideTimeUtil(TimeModule instance, Application application) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeUtil(application));
  }
}
