/*
 * Injects the VSMManager into an ActionVSMCleanUpDanglingThreats. The Provider is held from
 * construction, and each injectMembers call resolves it once and stores the result in mVsmManager
 * through the static setter, replacing any earlier value.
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
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ActionVSMCleanUpDanglingThreats_MembersInjector implements MembersInjector<ActionVSMCleanUpDanglingThreats> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMCleanUpDanglingThreats_MembersInjector(
      Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMCleanUpDanglingThreats> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMCleanUpDanglingThreats_MembersInjector(vsmManagerProvider);
  }

  // One get call per injection; an exception from the provider leaves mVsmManager as it was.
  @Override
  public void injectMembers(ActionVSMCleanUpDanglingThreats instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMCleanUpDanglingThreats.mVsmManager")
  public static void injectMVsmManager(ActionVSMCleanUpDanglingThreats instance,
      VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
