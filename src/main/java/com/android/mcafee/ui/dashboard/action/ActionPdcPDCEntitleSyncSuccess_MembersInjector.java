/*
 * Wires four dependencies into an ActionPdcPDCEntitleSyncSuccess: the app state manager, the
 * entitled features, the PDC manager and the module state manager. The injector holds one provider
 * for each, in the same order as its constructor and create parameters. injectMembers fetches one
 * value per provider and passes each to a public static setter that assigns the action's field
 * directly. Because the setters are static, one field can be set without building an injector. The
 * injection target therefore needs all four fields accessible from this package.
 */
package com.android.mcafee.ui.dashboard.action;

import com.android.mcafee.entitlement.EntitledFeatures;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.pdc.impl.storage.ModuleStateManager;
import com.zenrivio.sdk.pdc.PDCManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionPdcPDCEntitleSyncSuccess_MembersInjector implements MembersInjector<ActionPdcPDCEntitleSyncSuccess> {
  /**
   * Each provider is read only inside injectMembers, never at construction, so building the
   * injector does not create any dependency.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<EntitledFeatures> entitledFeaturesProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  /**
   * The four parameter types all differ, so a reordered argument is a compile error rather than a
   * silent miswiring.
   */
  public ActionPdcPDCEntitleSyncSuccess_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider,
      Provider<PDCManager> pdcManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.entitledFeaturesProvider = entitledFeaturesProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  public static MembersInjector<ActionPdcPDCEntitleSyncSuccess> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider,
      Provider<PDCManager> pdcManagerProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new ActionPdcPDCEntitleSyncSuccess_MembersInjector(appStateManagerProvider, entitledFeaturesProvider, pdcManagerProvider, moduleStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionPdcPDCEntitleSyncSuccess instance) {
    // Fields are filled in the order app state, entitled features, PDC manager, module state. A
    // get() that throws stops the sequence, leaving earlier fields set and later ones unchanged.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMEntitledFeatures(instance, entitledFeaturesProvider.get());
    injectMPDCManager(instance, pdcManagerProvider.get());
    // The module state manager is written last, so it is set only after all three earlier
    // providers have succeeded.
    injectMModuleStateManager(instance, moduleStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.ActionPdcPDCEntitleSyncSuccess.mAppStateManager")
  public static void injectMAppStateManager(ActionPdcPDCEntitleSyncSuccess instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.ActionPdcPDCEntitleSyncSuccess.mEntitledFeatures")
  public static void injectMEntitledFeatures(ActionPdcPDCEntitleSyncSuccess instance,
      EntitledFeatures mEntitledFeatures) {
    instance.mEntitledFeatures = mEntitledFeatures;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.ActionPdcPDCEntitleSyncSuccess.mPDCManager")
  public static void injectMPDCManager(ActionPdcPDCEntitleSyncSuccess instance,
      PDCManager mPDCManager) {
    // As with the other setters, the value is assigned as given, including null, with no check.
    instance.mPDCManager = mPDCManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.action.ActionPdcPDCEntitleSyncSuccess.mModuleStateManager")
  public static void injectMModuleStateManager(ActionPdcPDCEntitleSyncSuccess instance,
      ModuleStateManager mModuleStateManager) {
    // Calling injectMembers again on the same instance overwrites all four fields with values
    // fetched fresh from the providers.
    instance.mModuleStateManager = mModuleStateManager;
  }
}
