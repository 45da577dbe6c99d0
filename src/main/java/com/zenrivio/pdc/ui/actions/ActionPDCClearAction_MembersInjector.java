/*
 * Fills the PDC manager and module state manager fields of an ActionPDCClearAction. The
 * constructor or create stores one provider per field. injectMembers then calls get() on each,
 * manager first, and hands each value to its static setter. Each setter assigns its field directly
 * and can also be used on its own.
 */
package com.zenrivio.pdc.ui.actions;

import com.zenrivio.pdc.impl.storage.ModuleStateManager;
import com.zenrivio.sdk.pdc.PDCManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionPDCClearAction_MembersInjector implements MembersInjector<ActionPDCClearAction> {
  // Kept as a provider so the manager is fetched only when injectMembers runs, once per call.
  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public ActionPDCClearAction_MembersInjector(Provider<PDCManager> pdcManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.pdcManagerProvider = pdcManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<ActionPDCClearAction> create(
      Provider<PDCManager> pdcManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new ActionPDCClearAction_MembersInjector(pdcManagerProvider, moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionPDCClearAction instance) {
    injectMPDCManager(instance, pdcManagerProvider.get());
    injectMModuleStateManager(instance, moduleStateManagerProvider.get());
  }

  // Writing the field directly requires mPDCManager to be visible from this package, and the same
  // holds for mModuleStateManager.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.actions.ActionPDCClearAction.mPDCManager")
  public static void injectMPDCManager(ActionPDCClearAction instance, PDCManager mPDCManager) {
    instance.mPDCManager = mPDCManager;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.actions.ActionPDCClearAction.mModuleStateManager")
  public static void injectMModuleStateManager(ActionPDCClearAction instance,
      ModuleStateManager mModuleStateManager) {
    instance.mModuleStateManager = mModuleStateManager;
  }
}
