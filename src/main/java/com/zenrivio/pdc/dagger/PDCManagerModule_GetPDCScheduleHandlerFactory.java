/*
 * Supplies a PDCScheduleHandler that PDCManagerModule builds from the Application. get() takes the
 * Application from its provider and hands it to the static getPDCScheduleHandler. That method
 * calls the module and throws NullPointerException if the result is null. No instance is held
 * here, so each get() call goes through the module again.
 */
package com.zenrivio.pdc.dagger;

import android.app.Application;

import com.zenrivio.sdk.pdc.scheduler.PDCScheduleHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PDCManagerModule_GetPDCScheduleHandlerFactory implements Factory<PDCScheduleHandler> {
  private final PDCManagerModule module;

  private final Provider<Application> applicationProvider;

  public PDCManagerModule_GetPDCScheduleHandlerFactory(PDCManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PDCScheduleHandler get() {
    return getPDCScheduleHandler(module, applicationProvider.get());
  }

  public static PDCManagerModule_GetPDCScheduleHandlerFactory create(PDCManagerModule module,
      Provider<Application> applicationProvider) {
    return new PDCManagerModule_GetPDCScheduleHandlerFactory(module, applicationProvider);
  }

  public static PDCScheduleHandler getPDCScheduleHandler(PDCManagerModule instance,
      Application application) {
    // The static form lets a caller pass an Application directly, without a Provider.
    return Preconditions.checkNotNullFromProvides(instance.getPDCScheduleHandler(application));
  }
}
