/*
 * Sets the CipherLogger field of a DebugMonitoringResumeAction after it is created. The injector
 * holds only the provider. On each injectMembers call it gets a logger and hands it to the static
 * injectMCipherLogger, which writes mCipherLogger.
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
public final class DebugMonitoringResumeAction_MembersInjector implements MembersInjector<DebugMonitoringResumeAction> {
  private final Provider<CipherLogger> cipherLoggerProvider;

  public DebugMonitoringResumeAction_MembersInjector(
      Provider<CipherLogger> cipherLoggerProvider) {
    this.cipherLoggerProvider = cipherLoggerProvider;
  }

  public static MembersInjector<DebugMonitoringResumeAction> create(
      Provider<CipherLogger> cipherLoggerProvider) {
    return new DebugMonitoringResumeAction_MembersInjector(cipherLoggerProvider);
  }

  @Override
  public void injectMembers(DebugMonitoringResumeAction instance) {
    // The logger is obtained at this moment rather than cached in the injector. Sharing between
    // actions therefore follows the provider's binding.
    injectMCipherLogger(instance, cipherLoggerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.debug.monitor.DebugMonitoringResumeAction.mCipherLogger")
  public static void injectMCipherLogger(DebugMonitoringResumeAction instance,
      CipherLogger mCipherLogger) {
    // A plain assignment, so mCipherLogger cannot be made private without breaking this line.
    instance.mCipherLogger = mCipherLogger;
  }
}
