/*
 * Supplies a PDCUserProfileService that PDCManagerModule builds from the Application, a
 * PDCUserProfileApi and a ModuleStateManager. get() fetches the three values in that order and
 * passes them with the module to the static getPDCUserProfileService. That method delegates and
 * throws NullPointerException if the module returns null. The constructor and create only store
 * the module and providers, so nothing is resolved until get() runs, and each get() call resolves
 * everything again.
 */
package com.zenrivio.pdc.dagger;

import android.app.Application;

import com.zenrivio.pdc.impl.profile.cloudservice.PDCUserProfileApi;
import com.zenrivio.pdc.impl.storage.ModuleStateManager;
import com.zenrivio.sdk.pdc.PDCUserProfileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PDCManagerModule_GetPDCUserProfileServiceFactory implements Factory<PDCUserProfileService> {
  private final PDCManagerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Source of the cloud API used for profile calls; it is resolved only inside get().
   */
  private final Provider<PDCUserProfileApi> userProfileApiProvider;

  /**
   * The same ModuleStateManager type that the scan service factory takes, supplied here by its own
   * provider.
   */
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public PDCManagerModule_GetPDCUserProfileServiceFactory(PDCManagerModule module,
      Provider<Application> applicationProvider,
      Provider<PDCUserProfileApi> userProfileApiProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.userProfileApiProvider = userProfileApiProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  @Override
  public PDCUserProfileService get() {
    return getPDCUserProfileService(module, applicationProvider.get(), userProfileApiProvider.get(), moduleStateManagerProvider.get());
  }

  public static PDCManagerModule_GetPDCUserProfileServiceFactory create(PDCManagerModule module,
      Provider<Application> applicationProvider,
      Provider<PDCUserProfileApi> userProfileApiProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new PDCManagerModule_GetPDCUserProfileServiceFactory(module, applicationProvider, userProfileApiProvider, moduleStateManagerProvider);
  }

  public static PDCUserProfileService getPDCUserProfileService(PDCManagerModule instance,
      Application application, PDCUserProfileApi userProfileApi,
      ModuleStateManager moduleStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.getPDCUserProfileService(application, userProfileApi, moduleStateManager));
  }
}
