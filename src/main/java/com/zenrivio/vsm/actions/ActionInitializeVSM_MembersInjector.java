/*
 * Fills the three injectable fields of an ActionInitializeVSM: a VSMManager, a CapabilityManager
 * and a ModuleStateManager, each taken from its own Provider. The providers are stored once,
 * through the constructor or create. Each injectMembers call then asks every provider for a value
 * and passes it to a per-field static setter. The setters write directly into the instance's
 * fields, so those fields must be visible from this package and cannot be private.
 */
package com.zenrivio.vsm.actions;

import com.zenrivio.capability.CapabilityManager;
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
public final class ActionInitializeVSM_MembersInjector implements MembersInjector<ActionInitializeVSM> {
  // Holds the provider rather than a resolved value, so nothing is fetched until injectMembers
  // runs. Whether each get yields a new object depends on how the provider was bound.
  private final Provider<VSMManager> vsmManagerProvider;

  private final Provider<CapabilityManager> capabilityManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public ActionInitializeVSM_MembersInjector(Provider<VSMManager> vsmManagerProvider,
      Provider<CapabilityManager> capabilityManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.vsmManagerProvider = vsmManagerProvider;
    this.capabilityManagerProvider = capabilityManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<ActionInitializeVSM> create(
      Provider<VSMManager> vsmManagerProvider,
      Provider<CapabilityManager> capabilityManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    // Factory that does the same as the constructor; it only stores the three providers and does
    // not call any of them.
    return new ActionInitializeVSM_MembersInjector(vsmManagerProvider, capabilityManagerProvider, moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionInitializeVSM instance) {
    // Fields are set in a fixed order: VSMManager, then CapabilityManager, then
    // ModuleStateManager. If a get throws, the fields set before it keep their new values and the
    // later ones stay unchanged. A provider returning null stores null, since nothing checks for
    // it.
    injectMVSMManager(instance, vsmManagerProvider.get());
    injectMCapabilityManager(instance, capabilityManagerProvider.get());
    injectMModuleStateMgr(instance, moduleStateManagerProvider.get());
  }

  // The annotation records the full name of the field it writes. The method also lets a caller set
  // just mVSMManager, for example with a test double, without touching the other two providers.
  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionInitializeVSM.mVSMManager")
  public static void injectMVSMManager(ActionInitializeVSM instance, VSMManager mVSMManager) {
    instance.mVSMManager = mVSMManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionInitializeVSM.mCapabilityManager")
  public static void injectMCapabilityManager(ActionInitializeVSM instance,
      CapabilityManager mCapabilityManager) {
    instance.mCapabilityManager = mCapabilityManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.actions.ActionInitializeVSM.mModuleStateMgr")
  public static void injectMModuleStateMgr(ActionInitializeVSM instance,
      ModuleStateManager mModuleStateMgr) {
    instance.mModuleStateMgr = mModuleStateMgr;
  }
}
