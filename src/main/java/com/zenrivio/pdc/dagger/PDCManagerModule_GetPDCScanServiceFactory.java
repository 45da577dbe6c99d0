/*
 * Supplies a PDCScanService that PDCManagerModule builds from four inputs: the Application, a
 * PDCScanApi, a ModuleStateManager and a PDCScheduleHandler. get() draws a value from each
 * provider in that order and passes them with the module to the static getPDCScanService, which
 * delegates and rejects null. The static method can also be called on its own with ready-made
 * arguments, bypassing the providers. No instance is held, so each get() call runs the module
 * method again.
 */
package com.zenrivio.pdc.dagger;

import android.app.Application;

import com.zenrivio.pdc.impl.scan.cloudservice.PDCScanApi;
import com.zenrivio.pdc.impl.storage.ModuleStateManager;
import com.zenrivio.sdk.pdc.PDCScanService;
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
public final class PDCManagerModule_GetPDCScanServiceFactory implements Factory<PDCScanService> {
  private final PDCManagerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Source of the scan API; its value is fetched on every get() call, not once when the factory is
   * constructed.
   */
  private final Provider<PDCScanApi> scanApiProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  /**
   * Supplies the schedule handler that is handed to the module along with the API and the state
   * manager.
   */
  private final Provider<PDCScheduleHandler> pdcScheduleHandlerProvider;

  public PDCManagerModule_GetPDCScanServiceFactory(PDCManagerModule module,
      Provider<Application> applicationProvider, Provider<PDCScanApi> scanApiProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<PDCScheduleHandler> pdcScheduleHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.scanApiProvider = scanApiProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
    this.pdcScheduleHandlerProvider = pdcScheduleHandlerProvider;
  }

  @Override
  public PDCScanService get() {
    return getPDCScanService(module, applicationProvider.get(), scanApiProvider.get(), moduleStateManagerProvider.get(), pdcScheduleHandlerProvider.get());
  }

  public static PDCManagerModule_GetPDCScanServiceFactory create(PDCManagerModule module,
      Provider<Application> applicationProvider, Provider<PDCScanApi> scanApiProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider,
      Provider<PDCScheduleHandler> pdcScheduleHandlerProvider) {
    return new PDCManagerModule_GetPDCScanServiceFactory(module, applicationProvider, scanApiProvider, moduleStateManagerProvider, pdcScheduleHandlerProvider);
  }

  public static PDCScanService getPDCScanService(PDCManagerModule instance,
      Application application, PDCScanApi scanApi, ModuleStateManager moduleStateManager,
      PDCScheduleHandler pdcScheduleHandler) {
    // A null service from the module raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.getPDCScanService(application, scanApi, moduleStateManager, pdcScheduleHandler));
  }
}
