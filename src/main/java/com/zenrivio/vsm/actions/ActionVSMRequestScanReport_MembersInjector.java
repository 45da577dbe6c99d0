/*
 * Injects a VSMManager, obtained from a Provider each time injectMembers runs, into the
 * mVsmManager field of an ActionVSMRequestScanReport instance.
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
public final class ActionVSMRequestScanReport_MembersInjector implements MembersInjector<ActionVSMRequestScanReport> {
  /**
   * Stored by the constructor and read only inside injectMembers, so creating the injector obtains
   * no manager.
   */
  private final Provider<VSMManager> vsmManagerProvider;

  public ActionVSMRequestScanReport_MembersInjector(Provider<VSMManager> vsmManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
  }

  public static MembersInjector<ActionVSMRequestScanReport> create(
      Provider<VSMManager> vsmManagerProvider) {
    return new ActionVSMRequestScanReport_MembersInjector(vsmManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMRequestScanReport instance) {
    injectMVsmManager(instance, vsmManagerProvider.get());
  }

  /**
   * Static so the field can be set without an injector. Repeated calls simply overwrite the
   * previous value, and a null instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMRequestScanReport.mVsmManager")
  public static void injectMVsmManager(ActionVSMRequestScanReport instance,
      VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }
}
