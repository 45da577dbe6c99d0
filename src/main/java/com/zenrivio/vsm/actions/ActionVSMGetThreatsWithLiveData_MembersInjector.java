/*
 * Writes a VSMManager, taken from a Provider at injection time, into the mVsmManager field of an
 * ActionVSMGetThreatsWithLiveData instance.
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
public final class ActionVSMGetThreatsWithLiveData_MembersInjector implements MembersInjector<ActionVSMGetThreatsWithLiveData> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMGetThreatsWithLiveData_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMGetThreatsWithLiveData> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMGetThreatsWithLiveData_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMGetThreatsWithLiveData instance) {
    // get is called on each injection rather than cached, so whatever the Provider returns at that
    // moment is stored. A null instance fails with a NullPointerException on the field write.
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMGetThreatsWithLiveData.mVsmManager")
  public static void injectMVsmManager(ActionVSMGetThreatsWithLiveData instance,
      VSMManager mVsmManager) {
    // This is a plain assignment with no null check on the value, so a null manager is stored as
    // given.
    instance.mVsmManager = mVsmManager;
  }
}
