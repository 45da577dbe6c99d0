/*
 * Injects a VSMManager and a VsmSeparateDetectionLog into an ActionVSMMcsDebugHandler instance.
 * Both values are pulled from Providers held since construction, with one get call each per
 * injectMembers call. Two static setters write them directly into the instance's fields and can
 * also be called individually.
 */
package com.zenrivio.vsm.actions;

import com.zenrivio.sdk.vsm.VSMManager;
import com.zenrivio.vsm.fw.debug.separate.VsmSeparateDetectionLog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionVSMMcsDebugHandler_MembersInjector implements MembersInjector<ActionVSMMcsDebugHandler> {
  private final Provider<VSMManager> vsmManagerProvider;

  /**
   * This Provider is queried only in injectMembers, never in the constructor or create.
   */
  private final Provider<VsmSeparateDetectionLog> vsmSeparateDetectionLogProvider;

  public ActionVSMMcsDebugHandler_MembersInjector(Provider<VSMManager> vsmManagerProvider,
      Provider<VsmSeparateDetectionLog> vsmSeparateDetectionLogProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
    this.vsmSeparateDetectionLogProvider = vsmSeparateDetectionLogProvider;
  }

  public static MembersInjector<ActionVSMMcsDebugHandler> create(
      Provider<VSMManager> vsmManagerProvider,
      Provider<VsmSeparateDetectionLog> vsmSeparateDetectionLogProvider) {
    return new ActionVSMMcsDebugHandler_MembersInjector(vsmManagerProvider, vsmSeparateDetectionLogProvider);
  }

  @Override
  public void injectMembers(ActionVSMMcsDebugHandler instance) {
    // The VSMManager is written first, so an exception from the VsmSeparateDetectionLog Provider
    // leaves that first field already set.
    injectMVsmManager(instance, vsmManagerProvider.get());
    injectMVsmSeparateDetectionLog(instance, vsmSeparateDetectionLogProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMMcsDebugHandler.mVsmManager")
  public static void injectMVsmManager(ActionVSMMcsDebugHandler instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }

  /**
   * The annotation records the fully qualified target field. The assignment below stores the value
   * as given, null included.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMMcsDebugHandler.mVsmSeparateDetectionLog")
  public static void injectMVsmSeparateDetectionLog(ActionVSMMcsDebugHandler instance,
      VsmSeparateDetectionLog mVsmSeparateDetectionLog) {
    instance.mVsmSeparateDetectionLog = mVsmSeparateDetectionLog;
  }
}
