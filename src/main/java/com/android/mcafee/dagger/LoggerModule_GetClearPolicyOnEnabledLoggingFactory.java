/*
 * Provides the clear policy for enabled logging by passing each get call to the module's
 * getClearPolicyOnEnabledLogging, with no caching and no other dependencies.
 */
package com.android.mcafee.dagger;

import com.zenrivio.android.debug.FileLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggerModule_GetClearPolicyOnEnabledLoggingFactory implements Factory<FileLogger.ClearPolicy> {
  private final LoggerModule module;

  public LoggerModule_GetClearPolicyOnEnabledLoggingFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public FileLogger.ClearPolicy get() {
    return getClearPolicyOnEnabledLogging(module);
  }

  public static LoggerModule_GetClearPolicyOnEnabledLoggingFactory create(LoggerModule module) {
    return new LoggerModule_GetClearPolicyOnEnabledLoggingFactory(module);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
  // policy fails at lookup rather than later in the logger.
  public static FileLogger.ClearPolicy getClearPolicyOnEnabledLogging(LoggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getClearPolicyOnEnabledLogging());
  }
}
