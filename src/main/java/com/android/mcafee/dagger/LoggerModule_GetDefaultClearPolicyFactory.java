/*
 * Provides the default clear policy from LoggerModule; the factory holds only the module, and each
 * get goes through the static getDefaultClearPolicy, so the module is called again every time.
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
public final class LoggerModule_GetDefaultClearPolicyFactory implements Factory<FileLogger.ClearPolicy> {
  private final LoggerModule module;

  public LoggerModule_GetDefaultClearPolicyFactory(LoggerModule module) {
    this.module = module;
  }

  @Override
  public FileLogger.ClearPolicy get() {
    return getDefaultClearPolicy(module);
  }

  public static LoggerModule_GetDefaultClearPolicyFactory create(LoggerModule module) {
    return new LoggerModule_GetDefaultClearPolicyFactory(module);
  }

  // Being static, this lets a component call the module without building the factory; a null from
  // the module raises an exception here.
  public static FileLogger.ClearPolicy getDefaultClearPolicy(LoggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDefaultClearPolicy());
  }
}
