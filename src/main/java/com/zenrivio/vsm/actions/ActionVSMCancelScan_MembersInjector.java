/*
 * Sets the single VSMManager field of an ActionVSMCancelScan. The constructor or create stores the
 * Provider, and each injectMembers call resolves it once and passes the value to the static
 * setter, which assigns mVsmManager directly.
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
public final class ActionVSMCancelScan_MembersInjector implements MembersInjector<ActionVSMCancelScan> {
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMCancelScan_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMCancelScan> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMCancelScan_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMCancelScan instance) {
    // Calling this again on the same instance overwrites mVsmManager with whatever the provider
    // returns at that moment, and a null is stored unchecked.
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMCancelScan.mVsmManager")
  public static void injectMVsmManager(ActionVSMCancelScan instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
