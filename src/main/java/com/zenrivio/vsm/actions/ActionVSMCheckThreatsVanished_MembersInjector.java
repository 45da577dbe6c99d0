/*
 * Gives an ActionVSMCheckThreatsVanished its VSMManager. The Provider is kept from construction or
 * create, and each injectMembers call resolves it and assigns the value to the instance's
 * mVsmManager field through a static setter.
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
public final class ActionVSMCheckThreatsVanished_MembersInjector implements MembersInjector<ActionVSMCheckThreatsVanished> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMCheckThreatsVanished_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMCheckThreatsVanished> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMCheckThreatsVanished_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMCheckThreatsVanished instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  // Public and static, so a caller can set mVsmManager directly without building an injector or a
  // Provider.
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMCheckThreatsVanished.mVsmManager")
  public static void injectMVsmManager(ActionVSMCheckThreatsVanished instance,
      VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
