/*
 * Supplies an OkHttp Interceptor from the module's getPpsLoggingInterceptor, sending each get
 * through the static helper, which calls the module once per request and keeps no copy of the
 * interceptor.
 */
package com.android.mcafee.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggerModule_GetPpsLoggingInterceptorFactory implements Factory<Interceptor> {
  private final LoggerModule module;

  public LoggerModule_GetPpsLoggingInterceptorFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return getPpsLoggingInterceptor(module);
  }

  public static LoggerModule_GetPpsLoggingInterceptorFactory create(LoggerModule module) {
    return new LoggerModule_GetPpsLoggingInterceptorFactory(module);
  }

  // A null interceptor from the module is rejected with an exception instead of being returned to
  // the caller.
  public static Interceptor getPpsLoggingInterceptor(LoggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPpsLoggingInterceptor());
  }
}
