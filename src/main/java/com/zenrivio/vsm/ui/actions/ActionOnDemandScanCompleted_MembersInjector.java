/*
 * Fills three dependency fields of an ActionOnDemandScanCompleted from three javax.inject
 * providers. The providers are captured once at construction. Each injectMembers call asks every
 * provider for a value and hands it to a static setter that writes the matching field directly.
 * The setters are public and static, so a single field can also be set on its own.
 */
package com.zenrivio.vsm.ui.actions;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionOnDemandScanCompleted_MembersInjector implements MembersInjector<ActionOnDemandScanCompleted> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  public ActionOnDemandScanCompleted_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
  }

  public static MembersInjector<ActionOnDemandScanCompleted> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FlowStateManager> flowStateManagerProvider) {
    return new ActionOnDemandScanCompleted_MembersInjector(appStateManagerProvider, featureManagerProvider, flowStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionOnDemandScanCompleted instance) {
    // The order is app state, then feature, then flow. If a get() throws, the fields already
    // written keep their new values and the later ones stay as they were.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMFlowStateManager(instance, flowStateManagerProvider.get());
  }

  /**
   * The annotation string names the exact field written below, so a rename of that field must be
   * mirrored here. The field must not be private, because it is assigned from outside its class.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionOnDemandScanCompleted.mAppStateManager")
  public static void injectMAppStateManager(ActionOnDemandScanCompleted instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionOnDemandScanCompleted.mFeatureManager")
  public static void injectMFeatureManager(ActionOnDemandScanCompleted instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionOnDemandScanCompleted.mFlowStateManager")
  public static void injectMFlowStateManager(ActionOnDemandScanCompleted instance,
      FlowStateManager mFlowStateManager) {
    instance.mFlowStateManager = mFlowStateManager;
  }
}
