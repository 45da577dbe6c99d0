/*
 * Sets the mVsmManager field of an ActionVSMUnTrustAppThreat instance from a VSMManager Provider,
 * either via injectMembers or by calling the static setter directly.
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
public final class ActionVSMUnTrustAppThreat_MembersInjector implements MembersInjector<ActionVSMUnTrustAppThreat> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMUnTrustAppThreat_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  /**
   * Static factory that only wraps the Provider, like the constructor.
   */
  public static MembersInjector<ActionVSMUnTrustAppThreat> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMUnTrustAppThreat_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMUnTrustAppThreat instance) {
    // get runs on every injection, so the stored manager is whatever the Provider yields at that
    // call. A null instance throws NullPointerException in the setter.
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMUnTrustAppThreat.mVsmManager")
  public static void injectMVsmManager(ActionVSMUnTrustAppThreat instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
