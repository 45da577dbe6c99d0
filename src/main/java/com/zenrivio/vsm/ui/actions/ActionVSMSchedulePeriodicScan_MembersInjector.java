/*
 * Puts a scheduler scan manager into an ActionVSMSchedulePeriodicScan, reading it from the one
 * stored provider on every injectMembers call and writing it through a public static setter.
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
public final class ActionVSMSchedulePeriodicScan_MembersInjector implements MembersInjector<ActionVSMSchedulePeriodicScan> {
  private final Provider<SchedulerScanManager> schedulerScanManagerProvider;

  public ActionVSMSchedulePeriodicScan_MembersInjector(
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    this.schedulerScanManagerProvider = schedulerScanManagerProvider;
  }

  public static MembersInjector<ActionVSMSchedulePeriodicScan> create(
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    return new ActionVSMSchedulePeriodicScan_MembersInjector(schedulerScanManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMSchedulePeriodicScan instance) {
    // There is a fresh get() per injection. Whether repeated injections receive one shared manager
    // or separate ones depends on the provider's binding.
    injectMSchedulerScanManager(instance, schedulerScanManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMSchedulePeriodicScan.mSchedulerScanManager")
  public static void injectMSchedulerScanManager(ActionVSMSchedulePeriodicScan instance,
      SchedulerScanManager mSchedulerScanManager) {
    // A direct assignment with no checks. The field named in the annotation must match and must
    // not be private.
    instance.mSchedulerScanManager = mSchedulerScanManager;
  }
}
