/*
 * Sets the VSMManager field of an ActionVSMDeleteThreat. create or the constructor stores the
 * Provider, and each injectMembers call resolves it once and assigns the result to mVsmManager
 * through the static setter.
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
public final class ActionVSMDeleteThreat_MembersInjector implements MembersInjector<ActionVSMDeleteThreat> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMDeleteThreat_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMDeleteThreat> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMDeleteThreat_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMDeleteThreat instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  // Writes the given value as is, with no null check, so a null from the provider leaves the field
  // null.
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMDeleteThreat.mVsmManager")
  public static void injectMVsmManager(ActionVSMDeleteThreat instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
