/*
 * Sets the cipherLogger field of a McLogCipherAction after construction. The injector keeps a
 * provider. injectMembers asks it for a CipherLogger each time and forwards it to
 * injectCipherLogger, which does the field write.
 */
package com.android.mcafee.debug.monitor.debug;

import com.zenrivio.android.debug.CipherLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class McLogCipherAction_MembersInjector implements MembersInjector<McLogCipherAction> {
  private final Provider<CipherLogger> cipherLoggerProvider;

  public McLogCipherAction_MembersInjector(Provider<CipherLogger> cipherLoggerProvider) {
    this.cipherLoggerProvider = cipherLoggerProvider;
  }

  public static MembersInjector<McLogCipherAction> create(
      Provider<CipherLogger> cipherLoggerProvider) {
    return new McLogCipherAction_MembersInjector(cipherLoggerProvider);
  }

  @Override
  public void injectMembers(McLogCipherAction instance) {
    // The provider is called per injection, so no logger is built until an action is actually
    // injected.
    injectCipherLogger(instance, cipherLoggerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.debug.monitor.debug.McLogCipherAction.cipherLogger")
  public static void injectCipherLogger(McLogCipherAction instance, CipherLogger cipherLogger) {
    // This field is named cipherLogger without the m prefix the sibling actions use. It must stay
    // visible from this package for this write to compile.
    instance.cipherLogger = cipherLogger;
  }
}
