/*
 * Sets the mVsmManager field of an ActionVSMQuarantineThreat instance from a VSMManager Provider
 * queried at injection time.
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
public final class ActionVSMQuarantineThreat_MembersInjector implements MembersInjector<ActionVSMQuarantineThreat> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMQuarantineThreat_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  /**
   * Static factory that only wraps the Provider; no VSMManager is obtained until injectMembers
   * runs.
   */
  public static MembersInjector<ActionVSMQuarantineThreat> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMQuarantineThreat_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMQuarantineThreat instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  /**
   * A plain field write with no null check: a null instance throws NullPointerException, and a
   * null manager is stored as is.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMQuarantineThreat.mVsmManager")
  public static void injectMVsmManager(ActionVSMQuarantineThreat instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
