/*
 * Injects a VSMManager into the mVsmManager field of an ActionVSMIgnoreThreat instance, reading
 * the value from a Provider each time injectMembers is called.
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
public final class ActionVSMIgnoreThreat_MembersInjector implements MembersInjector<ActionVSMIgnoreThreat> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMIgnoreThreat_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  /**
   * Gives the same result as the public constructor: both only store the Provider and obtain no
   * manager yet.
   */
  public static MembersInjector<ActionVSMIgnoreThreat> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMIgnoreThreat_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMIgnoreThreat instance) {
    // A second call on the same instance overwrites the field with whatever the Provider returns
    // at that call.
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMIgnoreThreat.mVsmManager")
  public static void injectMVsmManager(ActionVSMIgnoreThreat instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
