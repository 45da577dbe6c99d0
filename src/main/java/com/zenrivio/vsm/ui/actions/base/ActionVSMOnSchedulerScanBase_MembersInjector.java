/*
 * Sets mSchedulerScanManager on an ActionVSMOnSchedulerScanBase from a Provider, for objects
 * Dagger did not create itself. The injector is built once through create, and injectMembers is
 * then called per instance. The static injectMSchedulerScanManager accepts any
 * ActionVSMOnSchedulerScanBase, including subclass instances, so the assignment can be reused on
 * its own.
 */
package com.zenrivio.vsm.ui.actions.base;

import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionVSMOnSchedulerScanBase_MembersInjector implements MembersInjector<ActionVSMOnSchedulerScanBase> {
  private final Provider<SchedulerScanManager> schedulerScanManagerProvider;

  public ActionVSMOnSchedulerScanBase_MembersInjector(
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    this.schedulerScanManagerProvider = schedulerScanManagerProvider;
  }

  public static MembersInjector<ActionVSMOnSchedulerScanBase> create(
      Provider<SchedulerScanManager> schedulerScanManagerProvider) {
    return new ActionVSMOnSchedulerScanBase_MembersInjector(schedulerScanManagerProvider);
  }

  @Override
  public void injectMembers(ActionVSMOnSchedulerScanBase instance) {
    // Fetches a value from the provider at every call rather than once at construction, so the
    // provider's scope decides whether instances share it.
    injectMSchedulerScanManager(instance, schedulerScanManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.base.ActionVSMOnSchedulerScanBase.mSchedulerScanManager")
  public static void injectMSchedulerScanManager(ActionVSMOnSchedulerScanBase instance,
      SchedulerScanManager mSchedulerScanManager) {
    // Writes straight to the field, which therefore cannot be private; no null check is made.
    instance.mSchedulerScanManager = mSchedulerScanManager;
  }
}
