/*
 * Gives an ActionVSMOnSchedulerGetList its scheduler scan manager by reading one value from the
 * stored provider on each injectMembers call and assigning it through a public static setter.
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
public final class ActionVSMOnSchedulerGetList_MembersInjector implements MembersInjector<ActionVSMOnSchedulerGetList> {
  private final Provider<SchedulerScanManager> schedulerScanManagerProvider;

  public ActionVSMOnSchedulerGetList_MembersInjector(
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    this.schedulerScanManagerProvider = schedulerScanManagerProvider;
  }

  public static MembersInjector<ActionVSMOnSchedulerGetList> create(
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    return new ActionVSMOnSchedulerGetList_MembersInjector(schedulerScanManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMOnSchedulerGetList instance) {
    // Calling injectMembers again on the same instance asks the provider anew and overwrites
    // mSchedulerScanManager with the new result.
    injectMSchedulerScanManager(instance, schedulerScanManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMOnSchedulerGetList.mSchedulerScanManager")
  public static void injectMSchedulerScanManager(ActionVSMOnSchedulerGetList instance,
      SchedulerScanManager mSchedulerScanManager) {
    // There is no null check: a null from the provider is stored, and a null instance throws
    // NullPointerException here.
    instance.mSchedulerScanManager = mSchedulerScanManager;
  }
}
