/*
 * Hands a FlowStateManager to an existing SchedulerScanManager after that object has been built.
 * The provider is stored once at construction and queried again on every injectMembers call.
 */
package com.zenrivio.vsm.ui.scan.oss;

import com.android.mcafee.flow.FlowStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SchedulerScanManager_MembersInjector implements MembersInjector<SchedulerScanManager> {
  private final Provider<FlowStateManager> flowStateManagerProvider;

  public SchedulerScanManager_MembersInjector(
      Provider<FlowStateManager> flowStateManagerProvider) {
    this.flowStateManagerProvider = flowStateManagerProvider;
  }

  public static MembersInjector<SchedulerScanManager> create(
      Provider<FlowStateManager> flowStateManagerProvider) {
    return new SchedulerScanManager_MembersInjector(flowStateManagerProvider);
  }

  @Override
  public void injectMembers(SchedulerScanManager instance) {
    injectMFlowStateManager(instance, flowStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager.mFlowStateManager")
  public static void injectMFlowStateManager(SchedulerScanManager instance,
      FlowStateManager mFlowStateManager) {
    // The field is assigned directly rather than through a setter. Renaming mFlowStateManager or
    // making it private stops this line from compiling.
    instance.mFlowStateManager = mFlowStateManager;
  }
}
