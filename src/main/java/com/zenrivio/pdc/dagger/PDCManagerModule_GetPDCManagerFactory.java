/*
 * Supplies the PDCManager by combining a PDCUserProfileService and a PDCScanService through
 * PDCManagerModule. get() resolves the profile service first and the scan service second, then the
 * static getPDCManager calls the module and rejects null. The Singleton scope metadata records the
 * binding's scope, but this factory keeps no instance, so every get() call reaches the module
 * again.
 */
package com.zenrivio.pdc.dagger;

import com.zenrivio.sdk.pdc.PDCManager;
import com.zenrivio.sdk.pdc.PDCScanService;
import com.zenrivio.sdk.pdc.PDCUserProfileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PDCManagerModule_GetPDCManagerFactory implements Factory<PDCManager> {
  private final PDCManagerModule module;

  private final Provider<PDCUserProfileService> userProfileServiceProvider;

  private final Provider<PDCScanService> scanServiceProvider;

  public PDCManagerModule_GetPDCManagerFactory(PDCManagerModule module,
      Provider<PDCUserProfileService> userProfileServiceProvider,
      Provider<PDCScanService> scanServiceProvider) {
    this.module = module;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.scanServiceProvider = scanServiceProvider;
  }

  @Override
  public PDCManager get() {
    // Both services are obtained before the module is called, so a failure in either provider
    // stops the manager from being built.
    return getPDCManager(module, userProfileServiceProvider.get(), scanServiceProvider.get());
  }

  public static PDCManagerModule_GetPDCManagerFactory create(PDCManagerModule module,
      Provider<PDCUserProfileService> userProfileServiceProvider,
      Provider<PDCScanService> scanServiceProvider) {
    return new PDCManagerModule_GetPDCManagerFactory(module, userProfileServiceProvider, scanServiceProvider);
  }

  public static PDCManager getPDCManager(PDCManagerModule instance,
      PDCUserProfileService userProfileService, PDCScanService scanService) {
    return Preconditions.checkNotNullFromProvides(instance.getPDCManager(userProfileService, scanService));
  }
}
