/*
 * Sets the CipherLogger that a ClearDebugMonitoringForTagsAction uses, after construction. create
 * wraps the given provider in a new injector. injectMembers fetches one logger per call and passes
 * it to the static injectMCipherLogger for assignment.
 */
package com.android.mcafee.debug.monitor;

import com.zenrivio.android.debug.CipherLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ClearDebugMonitoringForTagsAction_MembersInjector implements MembersInjector<ClearDebugMonitoringForTagsAction> {
  private final Provider<CipherLogger> cipherLoggerProvider;

  public ClearDebugMonitoringForTagsAction_MembersInjector(
      Provider<CipherLogger> cipherLoggerProvider) {
    this.cipherLoggerProvider = cipherLoggerProvider;
  }

  public static MembersInjector<ClearDebugMonitoringForTagsAction> create(
      Provider<CipherLogger> cipherLoggerProvider) {
    return new ClearDebugMonitoringForTagsAction_MembersInjector(cipherLoggerProvider);
  }

  @Override
  public void injectMembers(ClearDebugMonitoringForTagsAction instance) {
    // Each call fetches a logger anew from the provider. A repeated injection overwrites the field
    // with the newer value.
    injectMCipherLogger(instance, cipherLoggerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.debug.monitor.ClearDebugMonitoringForTagsAction.mCipherLogger")
  public static void injectMCipherLogger(ClearDebugMonitoringForTagsAction instance,
      CipherLogger mCipherLogger) {
    // No null check happens here. Whatever the caller or provider supplies becomes the field
    // value.
    instance.mCipherLogger = mCipherLogger;
  }
}
