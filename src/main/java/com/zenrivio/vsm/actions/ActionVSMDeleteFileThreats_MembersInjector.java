/*
 * Hands an ActionVSMDeleteFileThreats its VSMManager. The Provider is saved when the injector is
 * built and queried on every injectMembers call. The value goes to mVsmManager through a public
 * static setter that can also be called on its own.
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
public final class ActionVSMDeleteFileThreats_MembersInjector implements MembersInjector<ActionVSMDeleteFileThreats> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMDeleteFileThreats_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMDeleteFileThreats> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMDeleteFileThreats_MembersInjector(vsmManagerProvider);
  }

  // Resolves the provider each time it runs, so the instance gets the provider's current value
  // rather than one captured when the injector was created.
  @Override
  public void injectMembers(ActionVSMDeleteFileThreats instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMDeleteFileThreats.mVsmManager")
  public static void injectMVsmManager(ActionVSMDeleteFileThreats instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
