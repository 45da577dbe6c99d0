/*
 * Injects a VSMManager into the mVsmManager field of an ActionVSMTrustAppThreat instance, reading
 * the Provider anew on each injectMembers call.
 */
package com.zenrivio.vsm.actions;

import com.zenrivio.sdk.vsm.VSMManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionVSMTrustAppThreat_MembersInjector implements MembersInjector<ActionVSMTrustAppThreat> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMTrustAppThreat_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  /**
   * Gives the same result as calling the constructor; it only stores the Provider.
   */
  public static MembersInjector<ActionVSMTrustAppThreat> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMTrustAppThreat_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMTrustAppThreat instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  /**
   * Usable without an injector. It stores the given manager as is, null included, and throws
   * NullPointerException if the instance is null.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMTrustAppThreat.mVsmManager")
  public static void injectMVsmManager(ActionVSMTrustAppThreat instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
