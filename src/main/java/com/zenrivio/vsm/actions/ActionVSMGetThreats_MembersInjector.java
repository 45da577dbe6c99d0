/*
 * Sets the mVsmManager field of an ActionVSMGetThreats instance from a VSMManager Provider,
 * through injectMembers or the static injectMVsmManager.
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
public final class ActionVSMGetThreats_MembersInjector implements MembersInjector<ActionVSMGetThreats> {
  /**
   * The Provider is held unqueried until injectMembers runs, so constructing the injector does not
   * obtain a VSMManager.
   */
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMGetThreats_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMGetThreats> create(Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMGetThreats_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMGetThreats instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  /**
   * Static so a caller can set the field directly without an injector. The field must be visible
   * from this package because it is assigned directly.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMGetThreats.mVsmManager")
  public static void injectMVsmManager(ActionVSMGetThreats instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
