/*
 * Fills the mSchedulerScanManager field of an ActionVSMStateResponse that Dagger did not
 * construct. A component calls create once with a Provider, then injectMembers for each instance.
 * The static injectMSchedulerScanManager performs the same assignment without needing an injector
 * object.
 */
package com.zenrivio.vsm.ui.actions;

import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionVSMStateResponse_MembersInjector implements MembersInjector<ActionVSMStateResponse> {
  private final Provider<SchedulerScanManager> schedulerScanManagerProvider;

  public ActionVSMStateResponse_MembersInjector(Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    this.schedulerScanManagerProvider = schedulerScanManagerProvider;
  }

  public static MembersInjector<ActionVSMStateResponse> create(Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    return new ActionVSMStateResponse_MembersInjector(schedulerScanManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMStateResponse instance) {
    // get runs on every injection, so whether instances share one SchedulerScanManager depends on
    // how the provider is scoped, not on this class.
    injectMSchedulerScanManager(instance, schedulerScanManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMStateResponse.mSchedulerScanManager")
  public static void injectMSchedulerScanManager(ActionVSMStateResponse instance,
      SchedulerScanManager mSchedulerScanManager) {
    // Assigns the field directly, so the field must stay non-private and visible from this
    // package; a null argument is stored as given.
    instance.mSchedulerScanManager = mSchedulerScanManager;
  }
}
