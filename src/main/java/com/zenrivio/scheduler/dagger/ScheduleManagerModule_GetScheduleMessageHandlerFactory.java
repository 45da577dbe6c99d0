/*
 * A Dagger-generated factory that obtains a ScheduleMessageHandler from
 * ScheduleManagerModule.getScheduleMessageHandler. get() delegates to the static helper, which
 * rejects a null result through Preconditions.checkNotNullFromProvides.
 */
package com.zenrivio.scheduler.dagger;

import com.zenrivio.scheduler.fw.utils.ScheduleMessageHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope metadata describes the binding, but this factory keeps no instance, so each
 * get() calls the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScheduleManagerModule_GetScheduleMessageHandlerFactory implements Factory<ScheduleMessageHandler> {
  private final ScheduleManagerModule module;

  public ScheduleManagerModule_GetScheduleMessageHandlerFactory(ScheduleManagerModule module) {
    this.module = module;
  }

  @Override
  public ScheduleMessageHandler get() {
    return getScheduleMessageHandler(module);
  }

  public static ScheduleManagerModule_GetScheduleMessageHandlerFactory create(
      ScheduleManagerModule module) {
    return new ScheduleManagerModule_GetScheduleMessageHandlerFactory(module);
  }

  public static ScheduleMessageHandler getScheduleMessageHandler(ScheduleManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getScheduleMessageHandler());
  }
}
