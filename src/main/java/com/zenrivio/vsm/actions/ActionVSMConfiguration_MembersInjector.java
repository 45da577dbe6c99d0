/*
 * Populates the VSMManager field of an ActionVSMConfiguration. The constructor and create only
 * store the Provider; injectMembers resolves it and passes the value to the static setter, which
 * writes mVsmManager directly.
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
public final class ActionVSMConfiguration_MembersInjector implements MembersInjector<ActionVSMConfiguration> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMConfiguration_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMConfiguration> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMConfiguration_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMConfiguration instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  // The annotation records the target field's full name. The assignment needs that field to be
  // accessible from this package.
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMConfiguration.mVsmManager")
  public static void injectMVsmManager(ActionVSMConfiguration instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
