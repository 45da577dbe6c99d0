/*
 * Fills the two dependency fields of an ActionPDCScanWaitSchedulerTriggered instance, its schedule
 * handler and its scan service. The constructor or the static create factory stores one provider
 * per field. Nothing is fetched until injectMembers runs, which asks each provider for a value and
 * passes it to the matching static setter. The static setters can also be called alone to set a
 * single field without any provider.
 */
package com.zenrivio.pdc.impl.actions;

import com.zenrivio.sdk.pdc.PDCScanService;
import com.zenrivio.sdk.pdc.scheduler.PDCScheduleHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionPDCScanWaitSchedulerTriggered_MembersInjector implements MembersInjector<ActionPDCScanWaitSchedulerTriggered> {
  // Providers are kept instead of values so that get() is put off until each injectMembers call.
  private final Provider<PDCScheduleHandler> pdcScheduleHandlerProvider;

  private final Provider<PDCScanService> pdcScanServiceProvider;

  public ActionPDCScanWaitSchedulerTriggered_MembersInjector(
      Provider<PDCScheduleHandler> pdcScheduleHandlerProvider,
      Provider<PDCScanService> pdcScanServiceProvider) {
    this.pdcScheduleHandlerProvider = pdcScheduleHandlerProvider;
    this.pdcScanServiceProvider = pdcScanServiceProvider;
  }

  public static MembersInjector<ActionPDCScanWaitSchedulerTriggered> create(
      Provider<PDCScheduleHandler> pdcScheduleHandlerProvider,
      Provider<PDCScanService> pdcScanServiceProvider) {
    return new ActionPDCScanWaitSchedulerTriggered_MembersInjector(pdcScheduleHandlerProvider, pdcScanServiceProvider);
  }

  @Override
  public void injectMembers(ActionPDCScanWaitSchedulerTriggered instance) {
    // The handler field is set before the scan service, so a provider that throws leaves any later
    // field unset.
    injectMPDCScheduleHandler(instance, pdcScheduleHandlerProvider.get());
    injectMPDCScanService(instance, pdcScanServiceProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.impl.actions.ActionPDCScanWaitSchedulerTriggered.mPDCScheduleHandler")
  public static void injectMPDCScheduleHandler(ActionPDCScanWaitSchedulerTriggered instance,
      PDCScheduleHandler mPDCScheduleHandler) {
    instance.mPDCScheduleHandler = mPDCScheduleHandler;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.impl.actions.ActionPDCScanWaitSchedulerTriggered.mPDCScanService")
  public static void injectMPDCScanService(ActionPDCScanWaitSchedulerTriggered instance,
      PDCScanService mPDCScanService) {
    instance.mPDCScanService = mPDCScanService;
  }
}
