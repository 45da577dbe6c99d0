/*
 * Supplies CipherLogger objects to the Dagger graph by delegating to LoggerModule.getCipher with
 * an Application and a FileLogger.ClearPolicy taken from their providers. Callers either build an
 * instance with create and call get, or call the static getCipher directly with values they
 * already hold.
 */
package com.android.mcafee.dagger;

import android.app.Application;

import com.zenrivio.android.debug.CipherLogger;
import com.zenrivio.android.debug.FileLogger;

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
    "rawtypes"
})
public final class LoggerModule_GetCipherFactory implements Factory<CipherLogger> {
  // Module instance whose getCipher method does the actual construction.
  private final LoggerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FileLogger.ClearPolicy> clearPolicyProvider;

  public LoggerModule_GetCipherFactory(LoggerModule module,
      Provider<Application> applicationProvider,
      Provider<FileLogger.ClearPolicy> clearPolicyProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clearPolicyProvider = clearPolicyProvider;
  }

  @Override
  public CipherLogger get() {
    // Both providers are read on every call and nothing is cached here, so each get() asks the
    // module for a logger again.
    return getCipher(module, applicationProvider.get(), clearPolicyProvider.get());
  }

  // Static construction point; it only stores the three arguments.
  public static LoggerModule_GetCipherFactory create(LoggerModule module,
      Provider<Application> applicationProvider, Provider<FileLogger.ClearPolicy> clearPolicyProvider) {
    return new LoggerModule_GetCipherFactory(module, applicationProvider, clearPolicyProvider);
  }

  public static CipherLogger getCipher(LoggerModule instance, Application application,
      FileLogger.ClearPolicy cp) {
    // A null from the module method raises an exception here instead of reaching dependents.
    return Preconditions.checkNotNullFromProvides(instance.getCipher(application, cp));
  }
}
