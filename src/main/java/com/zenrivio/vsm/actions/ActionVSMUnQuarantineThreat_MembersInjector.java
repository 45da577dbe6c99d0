/*
 * Writes a VSMManager from a Provider into the mVsmManager field of an ActionVSMUnQuarantineThreat
 * instance when injectMembers is called.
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
public final class ActionVSMUnQuarantineThreat_MembersInjector implements MembersInjector<ActionVSMUnQuarantineThreat> {
  /**
   * Kept from construction and asked for a value only during injection, so building this injector
   * obtains no manager.
   */
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMUnQuarantineThreat_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMUnQuarantineThreat> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMUnQuarantineThreat_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMUnQuarantineThreat instance) {
    // A repeated call overwrites the field with whatever the Provider returns at that time. A null
    // instance throws NullPointerException in the setter.
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMUnQuarantineThreat.mVsmManager")
  public static void injectMVsmManager(ActionVSMUnQuarantineThreat instance,
      VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
