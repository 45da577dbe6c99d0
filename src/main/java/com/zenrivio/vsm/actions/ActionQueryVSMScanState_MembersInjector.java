/*
 * Injects an ActionQueryVSMScanState with a VSMManager and a ModuleStateManager, each taken from a
 * Provider. The constructor and create only keep the providers. injectMembers resolves both and
 * hands each value to a static setter, which assigns the matching field directly, so those fields
 * need package-level access.
 */
package com.zenrivio.vsm.actions;

import com.zenrivio.sdk.vsm.VSMManager;
import com.zenrivio.vsm.storage.ModuleStateManager;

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
public final class ActionQueryVSMScanState_MembersInjector implements MembersInjector<ActionQueryVSMScanState> {
  private final Provider<VSMManager> vsmManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public ActionQueryVSMScanState_MembersInjector(Provider<VSMManager> vsmManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<ActionQueryVSMScanState> create(
      Provider<VSMManager> vsmManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new ActionQueryVSMScanState_MembersInjector(vsmManagerProvider, moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionQueryVSMScanState instance) {
    // mVsmManager is resolved and set before mModuleStateMgr. If the first get throws, neither
    // field changes; if the second throws, only mVsmManager has been updated.
    injectMVsmManager(instance, vsmManagerProvider.get());
    injectMModuleStateMgr(instance, moduleStateManagerProvider.get());
  }

  // Can be called alone to set just mVsmManager; the annotation names the field it writes.
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionQueryVSMScanState.mVsmManager")
  public static void injectMVsmManager(ActionQueryVSMScanState instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionQueryVSMScanState.mModuleStateMgr")
  public static void injectMModuleStateMgr(ActionQueryVSMScanState instance,
      ModuleStateManager mModuleStateMgr) {
    instance.mModuleStateMgr = mModuleStateMgr;
  }
}
