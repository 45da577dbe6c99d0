/*
 * Fills the two injected fields of a WorkerNotifier from a pair of providers. The constructor or
 * create stores the providers, and each injectMembers call asks each one for a value and hands it
 * to the matching static setter, which writes the field directly. The execution manager is written
 * before the message handler.
 */
package com.zenrivio.scheduler.fw.worker.handler;

import com.zenrivio.scheduler.fw.executors.NotifiedExecutionManager;
import com.zenrivio.scheduler.fw.utils.ScheduleMessageHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WorkerNotifier_MembersInjector implements MembersInjector<WorkerNotifier> {
  /**
   * Queried once per injectMembers call, and its value goes into
   * WorkerNotifier.mNotifiedExecutionManager.
   */
  private final Provider<NotifiedExecutionManager> mNotifiedExecutionManagerProvider;

  private final Provider<ScheduleMessageHandler> mScheduleMessageHandlerProvider;

  public WorkerNotifier_MembersInjector(
      Provider<NotifiedExecutionManager> mNotifiedExecutionManagerProvider,
      Provider<ScheduleMessageHandler> mScheduleMessageHandlerProvider) {
    this.mNotifiedExecutionManagerProvider = mNotifiedExecutionManagerProvider;
    this.mScheduleMessageHandlerProvider = mScheduleMessageHandlerProvider;
  }

  /**
   * Gives the same result as the constructor; the providers are stored but not called, so nothing
   * is resolved until injectMembers runs.
   */
  public static MembersInjector<WorkerNotifier> create(
      Provider<NotifiedExecutionManager> mNotifiedExecutionManagerProvider,
      Provider<ScheduleMessageHandler> mScheduleMessageHandlerProvider) {
    return new WorkerNotifier_MembersInjector(
        mNotifiedExecutionManagerProvider, mScheduleMessageHandlerProvider);
  }

  @Override
  public void injectMembers(WorkerNotifier instance) {
    // If this get() throws, neither field has been written; if the get() on the next line throws,
    // only the execution manager field is set.
    injectMNotifiedExecutionManager(instance, mNotifiedExecutionManagerProvider.get());
    injectMScheduleMessageHandler(instance, mScheduleMessageHandlerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.scheduler.fw.worker.handler.WorkerNotifier.mNotifiedExecutionManager")
  public static void injectMNotifiedExecutionManager(WorkerNotifier instance,
      NotifiedExecutionManager mNotifiedExecutionManager) {
    // A plain field write with no null check, so a null argument clears the field, and a null
    // instance throws NullPointerException here.
    instance.mNotifiedExecutionManager = mNotifiedExecutionManager;
  }

  @InjectedFieldSignature("com.zenrivio.scheduler.fw.worker.handler.WorkerNotifier.mScheduleMessageHandler")
  public static void injectMScheduleMessageHandler(WorkerNotifier instance,
      ScheduleMessageHandler mScheduleMessageHandler) {
    instance.mScheduleMessageHandler = mScheduleMessageHandler;
  }
}
