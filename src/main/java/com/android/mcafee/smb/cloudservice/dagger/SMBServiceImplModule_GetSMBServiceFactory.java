/*
 * Builds an SMBService through the module's getSMBService from four dependencies: the
 * SMBServiceAPI, the ExternalDataProvider, the Application and the AppStateManager. Each get call
 * pulls one value from every provider and hands them to the static getSMBService, which calls the
 * module and rejects a null result. The static create only wraps the module and providers, and
 * nothing is fetched until get runs.
 */
package com.android.mcafee.smb.cloudservice.dagger;

import android.app.Application;

import com.android.mcafee.smb.cloudservice.SMBService;
import com.android.mcafee.smb.cloudservice.SMBServiceAPI;
import com.android.mcafee.smb.providers.ExternalDataProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.smb.dagger.SMBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMBServiceImplModule_GetSMBServiceFactory implements Factory<SMBService> {
  private final SMBServiceImplModule module;

  // The providers themselves are stored, not their values, so each dependency is resolved later in
  // get and anew on every call.
  private final Provider<SMBServiceAPI> apiProvider;

  private final Provider<ExternalDataProvider> dataProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> stateManagerProvider;

  public SMBServiceImplModule_GetSMBServiceFactory(SMBServiceImplModule module,
      Provider<SMBServiceAPI> apiProvider, Provider<ExternalDataProvider> dataProvider,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> stateManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.dataProvider = dataProvider;
    this.applicationProvider = applicationProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public SMBService get() {
    // Arguments are passed by position and must match the module method's order: api, data
    // provider, application, state manager.
    return getSMBService(module, apiProvider.get(), dataProvider.get(), applicationProvider.get(), stateManagerProvider.get());
  }

  public static SMBServiceImplModule_GetSMBServiceFactory create(SMBServiceImplModule module,
      Provider<SMBServiceAPI> apiProvider, Provider<ExternalDataProvider> dataProvider,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> stateManagerProvider) {
    return new SMBServiceImplModule_GetSMBServiceFactory(module, apiProvider, dataProvider, applicationProvider, stateManagerProvider);
  }

  public static SMBService getSMBService(SMBServiceImplModule instance, SMBServiceAPI api,
      ExternalDataProvider dataProvider, Application application,
      AppStateManager stateManager) {
    // Throws instead of returning null if the module's getSMBService yields null.
    return Preconditions.checkNotNullFromProvides(instance.getSMBService(api, dataProvider, application, stateManager));
  }
}
