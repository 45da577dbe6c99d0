/*
 * Injects a feature manager and a flow state manager into an ActionVSMRTSScanStarted. Both
 * providers are kept from construction. injectMembers pulls one value from each and hands it to a
 * static setter that writes the field directly.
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
public final class ActionVSMRTSScanStarted_MembersInjector implements MembersInjector<ActionVSMRTSScanStarted> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  /**
   * Providers are stored unchecked, so a null one fails only when injectMembers calls get().
   */
  public ActionVSMRTSScanStarted_MembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
  }

  public static MembersInjector<ActionVSMRTSScanStarted> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    return new ActionVSMRTSScanStarted_MembersInjector(featureManagerProvider, flowStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMRTSScanStarted instance) {
    // The feature manager comes first, then flow state. If the flow provider throws,
    // mFeatureManager is already set and mFlowStateManager is unchanged.
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMFlowStateManager(instance, flowStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMRTSScanStarted.mFeatureManager")
  public static void injectMFeatureManager(ActionVSMRTSScanStarted instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * The annotation must name the target field exactly, and that field must stay accessible from
   * this package for the assignment below to compile.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMRTSScanStarted.mFlowStateManager")
  public static void injectMFlowStateManager(ActionVSMRTSScanStarted instance,
      FlowStateManager mFlowStateManager) {
    instance.mFlowStateManager = mFlowStateManager;
  }
}
