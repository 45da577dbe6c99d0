/*
 * Sets the mVsmManager field of an ActionVSMStartUpdate instance with a VSMManager taken from a
 * Provider at the moment injectMembers runs.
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
public final class ActionVSMStartUpdate_MembersInjector implements MembersInjector<ActionVSMStartUpdate> {
  /**
   * Not queried by the constructor or create, only by injectMembers, once per call.
   */
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMStartUpdate_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMStartUpdate> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMStartUpdate_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMStartUpdate instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  /**
   * A direct assignment with no checks; the target field must be reachable from this package, and
   * a null value is stored as given.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMStartUpdate.mVsmManager")
  public static void injectMVsmManager(ActionVSMStartUpdate instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
