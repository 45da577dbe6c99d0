/*
 * Supplies the BackgroundInitializer by passing the Application from its provider to the module's
 * getBackgroundInitializer and rejecting a null result.
 */
package com.android.mcafee.dagger;

import android.app.Application;

import com.android.mcafee.init.BackgroundInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata, and get() calls the module method again on
 * each call, so any caching has to be done by whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BackgroundInitModule_GetBackgroundInitializerFactory implements Factory<BackgroundInitializer> {
  private final BackgroundInitModule module;

  private final Provider<Application> applicationProvider;

  public BackgroundInitModule_GetBackgroundInitializerFactory(BackgroundInitModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BackgroundInitializer get() {
    // The Application is fetched here, at the first get(), and not when the factory is
    // constructed.
    return getBackgroundInitializer(module, applicationProvider.get());
  }

  public static BackgroundInitModule_GetBackgroundInitializerFactory create(
      BackgroundInitModule module, Provider<Application> applicationProvider) {
    return new BackgroundInitModule_GetBackgroundInitializerFactory(module, applicationProvider);
  }

  public static BackgroundInitializer getBackgroundInitializer(BackgroundInitModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null initializer.
    return Preconditions.checkNotNullFromProvides(instance.getBackgroundInitializer(application));
  }
}
