/*
 * Writes one AppStateManager into an existing DisableAdvancePlusSplitTreatmentAction. The provider
 * is stored at construction, resolved inside injectMembers, and its value is assigned through a
 * public static setter. A caller that already has the value can use that setter on its own.
 */
package com.android.mcafee.action;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DisableAdvancePlusSplitTreatmentAction_MembersInjector implements MembersInjector<DisableAdvancePlusSplitTreatmentAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Stores the provider only; no value is fetched until injectMembers runs.
   */
  public DisableAdvancePlusSplitTreatmentAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<DisableAdvancePlusSplitTreatmentAction> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new DisableAdvancePlusSplitTreatmentAction_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(DisableAdvancePlusSplitTreatmentAction instance) {
    // If the instance is null, the provider is still called before the assignment throws
    // NullPointerException.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Overwrites any AppStateManager already in the field, with no null check.
   */
  @InjectedFieldSignature("com.android.mcafee.action.DisableAdvancePlusSplitTreatmentAction.mAppStateManager")
  public static void injectMAppStateManager(DisableAdvancePlusSplitTreatmentAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
