/*
 * A Dagger-generated injector that fills the mScheduleManager field of ActionScheduleBase.
 * injectMembers takes a ScheduleManager from the provider on each call and hands it to the static
 * injectMScheduleManager, which assigns the field directly and can also be called on its own.
 */
package com.zenrivio.scheduler.actions.base;

import com.zenrivio.sdk.scheduler.ScheduleManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionScheduleBase_MembersInjector implements MembersInjector<ActionScheduleBase> {
  private final Provider<ScheduleManager> scheduleManagerProvider;

  public ActionScheduleBase_MembersInjector(Provider<ScheduleManager> scheduleManagerProvider) {
    this.scheduleManagerProvider = scheduleManagerProvider;
  }

  public static MembersInjector<ActionScheduleBase> create(
      Provider<ScheduleManager> scheduleManagerProvider) {
    return new ActionScheduleBase_MembersInjector(scheduleManagerProvider);
  }

  @Override
  public void injectMembers(ActionScheduleBase instance) {
    // Provider.get() runs once per injection, so whether instances share one ScheduleManager
    // depends on how that provider is scoped.
    injectMScheduleManager(instance, scheduleManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.scheduler.actions.base.ActionScheduleBase.mScheduleManager")
  public static void injectMScheduleManager(
      ActionScheduleBase instance, ScheduleManager mScheduleManager) {
    instance.mScheduleManager = mScheduleManager;
  }
}
