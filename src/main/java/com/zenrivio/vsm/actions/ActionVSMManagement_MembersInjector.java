/*
 * Fills three fields of an ActionVSMManagement instance: the VSMManager, the ModuleStateManager
 * and the VsmSeparateDetectionLog. Each value comes from its own Provider, stored at construction
 * and queried only when injectMembers runs. injectMembers delegates to three static setters, one
 * per field, which a caller may also invoke one at a time to set a single field. The three
 * Providers are independent, and nothing here ties their values together.
 */
package com.zenrivio.vsm.actions;

import com.zenrivio.sdk.vsm.VSMManager;
import com.zenrivio.vsm.fw.debug.separate.VsmSeparateDetectionLog;
import com.zenrivio.vsm.storage.ModuleStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionVSMManagement_MembersInjector implements MembersInjector<ActionVSMManagement> {
  private final Provider<VSMManager> vsmManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  private final Provider<VsmSeparateDetectionLog> vsmSeparateDetectionLogProvider;

  /**
   * Parameter order matters for positional callers: VSMManager, then ModuleStateManager, then
   * VsmSeparateDetectionLog, the same as in create.
   */
  public ActionVSMManagement_MembersInjector(Provider<VSMManager> vsmManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<VsmSeparateDetectionLog> vsmSeparateDetectionLogProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.vsmSeparateDetectionLogProvider = vsmSeparateDetectionLogProvider;
  }

  public static MembersInjector<ActionVSMManagement> create(
      Provider<VSMManager> vsmManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<VsmSeparateDetectionLog> vsmSeparateDetectionLogProvider) {
    return new ActionVSMManagement_MembersInjector(vsmManagerProvider, moduleStateManagerProvider, vsmSeparateDetectionLogProvider);
  }

  @Override
  public void injectMembers(ActionVSMManagement instance) {
    // Fields are set in this fixed order. If one Provider's get throws, the fields after it stay
    // unset while those before it are already written.
    injectMVsmManager(instance, vsmManagerProvider.get());
    injectMModuleStateMgr(instance, moduleStateManagerProvider.get());
    injectMVsmSeparateDetectionLog(instance, vsmSeparateDetectionLogProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMManagement.mVsmManager")
  public static void injectMVsmManager(ActionVSMManagement instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }

  /**
   * The setter's name follows the field mModuleStateMgr, not the ModuleStateManager type name.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMManagement.mModuleStateMgr")
  public static void injectMModuleStateMgr(ActionVSMManagement instance,
      ModuleStateManager mModuleStateMgr) {
    instance.mModuleStateMgr = mModuleStateMgr;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMManagement.mVsmSeparateDetectionLog")
  public static void injectMVsmSeparateDetectionLog(ActionVSMManagement instance,
      VsmSeparateDetectionLog mVsmSeparateDetectionLog) {
    instance.mVsmSeparateDetectionLog = mVsmSeparateDetectionLog;
  }
}
