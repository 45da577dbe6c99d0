/*
 * Supplies an ActionVSMCancelUpdate with its VSMManager. The stored Provider is asked for a value
 * on each injectMembers call, and the result is written into mVsmManager through the static
 * setter.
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
public final class ActionVSMCancelUpdate_MembersInjector implements MembersInjector<ActionVSMCancelUpdate> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMCancelUpdate_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  // Only keeps the provider; the VSMManager is not fetched until injectMembers runs.
  public static MembersInjector<ActionVSMCancelUpdate> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMCancelUpdate_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMCancelUpdate instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMCancelUpdate.mVsmManager")
  public static void injectMVsmManager(ActionVSMCancelUpdate instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
