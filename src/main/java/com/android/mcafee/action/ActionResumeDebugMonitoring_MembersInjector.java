/*
 * Gives an existing ActionResumeDebugMonitoring three dependencies: an AppStateManager, a
 * CipherLogger and a FileLogger.ClearPolicy. The three providers are stored when this injector is
 * built and are resolved in turn each time injectMembers runs. Every value goes through its own
 * static setter, which assigns one field directly and replaces whatever was there. The setters are
 * public, so a caller can fill any single field with a value it already has.
 */
package com.android.mcafee.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.android.debug.CipherLogger;
import com.zenrivio.android.debug.FileLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionResumeDebugMonitoring_MembersInjector implements MembersInjector<ActionResumeDebugMonitoring> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CipherLogger> cipherLoggerProvider;

  /**
   * Provides the nested ClearPolicy type of FileLogger, which is injected the same way as the
   * other two dependencies.
   */
  private final Provider<FileLogger.ClearPolicy> clearPolicyProvider;

  public ActionResumeDebugMonitoring_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CipherLogger> cipherLoggerProvider, Provider<FileLogger.ClearPolicy> clearPolicyProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.cipherLoggerProvider = cipherLoggerProvider;
    this.clearPolicyProvider = clearPolicyProvider;
  }

  public static MembersInjector<ActionResumeDebugMonitoring> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CipherLogger> cipherLoggerProvider, Provider<FileLogger.ClearPolicy> clearPolicyProvider) {
    return new ActionResumeDebugMonitoring_MembersInjector(appStateManagerProvider, cipherLoggerProvider, clearPolicyProvider);
  }

  @Override
  public void injectMembers(ActionResumeDebugMonitoring instance) {
    // Order is app state manager, cipher logger, then clear policy. A provider that throws leaves
    // the fields before it set and the fields after it unchanged.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMCipherLogger(instance, cipherLoggerProvider.get());
    injectMClearPolicy(instance, clearPolicyProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.action.ActionResumeDebugMonitoring.mAppStateManager")
  public static void injectMAppStateManager(ActionResumeDebugMonitoring instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * The annotation names the field written here; a null argument is stored without any check.
   */
  @InjectedFieldSignature("com.android.mcafee.action.ActionResumeDebugMonitoring.mCipherLogger")
  public static void injectMCipherLogger(ActionResumeDebugMonitoring instance,
      CipherLogger mCipherLogger) {
    instance.mCipherLogger = mCipherLogger;
  }

  /**
   * Writes only mClearPolicy and leaves the other two fields as they are.
   */
  @InjectedFieldSignature("com.android.mcafee.action.ActionResumeDebugMonitoring.mClearPolicy")
  public static void injectMClearPolicy(ActionResumeDebugMonitoring instance,
      FileLogger.ClearPolicy mClearPolicy) {
    instance.mClearPolicy = mClearPolicy;
  }
}
