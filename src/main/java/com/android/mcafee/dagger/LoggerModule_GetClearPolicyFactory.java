/*
 * Supplies the file logger's clear policy by asking LoggerModule to choose it from an application
 * state manager and two candidate policies, each taken from its own provider. A caller creates the
 * factory through create or the constructor with all four dependencies, then calls get whenever a
 * policy is needed. get resolves the providers and hands the values to the static getClearPolicy,
 * which invokes the module and rejects a null result. Nothing is cached here, so every get call
 * repeats the module call.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.android.debug.FileLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggerModule_GetClearPolicyFactory implements Factory<FileLogger.ClearPolicy> {
  private final LoggerModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FileLogger.ClearPolicy> clearPolicyOnEnabledLoggingProvider;

  private final Provider<FileLogger.ClearPolicy> defaultClearPolicyProvider;

  public LoggerModule_GetClearPolicyFactory(LoggerModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FileLogger.ClearPolicy> clearPolicyOnEnabledLoggingProvider,
      Provider<FileLogger.ClearPolicy> defaultClearPolicyProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.clearPolicyOnEnabledLoggingProvider = clearPolicyOnEnabledLoggingProvider;
    this.defaultClearPolicyProvider = defaultClearPolicyProvider;
  }

  // Java evaluates arguments left to right, so the providers are queried in the order app state,
  // enabled-logging policy, default policy, and both candidate policies are obtained on every
  // call.
  @Override
  public FileLogger.ClearPolicy get() {
    return getClearPolicy(module, appStateManagerProvider.get(), clearPolicyOnEnabledLoggingProvider.get(), defaultClearPolicyProvider.get());
  }

  public static LoggerModule_GetClearPolicyFactory create(LoggerModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FileLogger.ClearPolicy> clearPolicyOnEnabledLoggingProvider,
      Provider<FileLogger.ClearPolicy> defaultClearPolicyProvider) {
    return new LoggerModule_GetClearPolicyFactory(module, appStateManagerProvider, clearPolicyOnEnabledLoggingProvider, defaultClearPolicyProvider);
  }

  public static FileLogger.ClearPolicy getClearPolicy(LoggerModule instance,
      AppStateManager appStateManager, FileLogger.ClearPolicy clearPolicyOnEnabledLogging,
      FileLogger.ClearPolicy defaultClearPolicy) {
    return Preconditions.checkNotNullFromProvides(instance.getClearPolicy(appStateManager, clearPolicyOnEnabledLogging, defaultClearPolicy));
  }
}
