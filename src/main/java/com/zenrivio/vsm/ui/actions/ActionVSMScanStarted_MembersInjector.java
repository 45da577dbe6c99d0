/*
 * Supplies an ActionVSMScanStarted with its feature and flow state managers. The injector holds
 * one provider per dependency. On each injectMembers call it takes a value from each and assigns
 * it through the matching public static setter.
 */
package com.zenrivio.vsm.ui.actions;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.flow.FlowStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionVSMScanStarted_MembersInjector implements MembersInjector<ActionVSMScanStarted> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  /**
   * Keeps both providers without validation, so a null provider shows up as a NullPointerException
   * on the first injection rather than here.
   */
  public ActionVSMScanStarted_MembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
  }

  public static MembersInjector<ActionVSMScanStarted> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    return new ActionVSMScanStarted_MembersInjector(featureManagerProvider, flowStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMScanStarted instance) {
    // These are two independent writes in a fixed order. A throw from the second provider leaves
    // the instance half-injected, with only mFeatureManager set.
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMFlowStateManager(instance, flowStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMScanStarted.mFeatureManager")
  public static void injectMFeatureManager(ActionVSMScanStarted instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMScanStarted.mFlowStateManager")
  public static void injectMFlowStateManager(ActionVSMScanStarted instance,
      FlowStateManager mFlowStateManager) {
    // Assigns the given value as is, null included.
    instance.mFlowStateManager = mFlowStateManager;
  }
}
