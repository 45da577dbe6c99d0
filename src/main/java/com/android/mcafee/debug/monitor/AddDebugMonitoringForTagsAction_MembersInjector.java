/*
 * Sets the CipherLogger field of an AddDebugMonitoringForTagsAction once the action object exists.
 * The stored provider is consulted on each injectMembers call, and its result goes through the
 * static injectMCipherLogger. That method is the only place the field mCipherLogger is written
 * here.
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
public final class AddDebugMonitoringForTagsAction_MembersInjector implements MembersInjector<AddDebugMonitoringForTagsAction> {
  private final Provider<CipherLogger> cipherLoggerProvider;

  public AddDebugMonitoringForTagsAction_MembersInjector(
      Provider<CipherLogger> cipherLoggerProvider) {
    this.cipherLoggerProvider = cipherLoggerProvider;
  }

  public static MembersInjector<AddDebugMonitoringForTagsAction> create(
      Provider<CipherLogger> cipherLoggerProvider) {
    return new AddDebugMonitoringForTagsAction_MembersInjector(cipherLoggerProvider);
  }

  @Override
  public void injectMembers(AddDebugMonitoringForTagsAction instance) {
    // The provider is read at injection time, not when this injector is created, so creating the
    // injector does not build a CipherLogger.
    injectMCipherLogger(instance, cipherLoggerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.debug.monitor.AddDebugMonitoringForTagsAction.mCipherLogger")
  public static void injectMCipherLogger(AddDebugMonitoringForTagsAction instance,
      CipherLogger mCipherLogger) {
    // Direct write to mCipherLogger, so that field must remain non-private and reachable from this
    // package.
    instance.mCipherLogger = mCipherLogger;
  }
}
