/*
 * Fills the VSMManager and ModuleStateManager fields of an ActionVSMStartScan instance. Each value
 * comes from its own Provider, which the injector keeps from construction and queries once per
 * injectMembers call. Two static setters do the actual writes and can be used separately.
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
public final class ActionVSMStartScan_MembersInjector implements MembersInjector<ActionVSMStartScan> {
  private final Provider<VSMManager> vsmManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public ActionVSMStartScan_MembersInjector(Provider<VSMManager> vsmManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  /**
   * Takes the Providers in the same order as the constructor: VSMManager first, then
   * ModuleStateManager. Swapping them will not compile, because their types differ.
   */
  public static MembersInjector<ActionVSMStartScan> create(
      Provider<VSMManager> vsmManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new ActionVSMStartScan_MembersInjector(vsmManagerProvider, moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMStartScan instance) {
    // The manager field is set before mModuleStateMgr. If the second get throws, the first field
    // keeps its new value and the second stays as it was.
    injectMVsmManager(instance, vsmManagerProvider.get());
    injectMModuleStateMgr(instance, moduleStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMStartScan.mVsmManager")
  public static void injectMVsmManager(ActionVSMStartScan instance, VSMManager mVsmManager) {
    instance.mVsmManager = mVsmManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionVSMStartScan.mModuleStateMgr")
  public static void injectMModuleStateMgr(ActionVSMStartScan instance,
      ModuleStateManager mModuleStateMgr) {
    instance.mModuleStateMgr = mModuleStateMgr;
  }
}
