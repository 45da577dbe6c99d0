/*
 * Supplies a FetchInstalledApplicationsManager by calling provideAllAppsManager on the module
 * instance the factory was built with. get and the static provideAllAppsManager end in the same
 * module call, so the static form suits callers that already hold a module. The empty scope and
 * qualifier metadata mark this binding as unscoped and unqualified.
 */
package com.zenrivio.vpn.dagger;

import com.zenrivio.vpn.FetchInstalledApplicationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchInstalledAppsManagerModule_ProvideAllAppsManagerFactory implements Factory<FetchInstalledApplicationsManager> {
  private final FetchInstalledAppsManagerModule module;

  public FetchInstalledAppsManagerModule_ProvideAllAppsManagerFactory(
      FetchInstalledAppsManagerModule module) {
    this.module = module;
  }

  // Takes no arguments from other providers, so what it returns depends only on the module method.
  @Override
  public FetchInstalledApplicationsManager get() {
    return provideAllAppsManager(module);
  }

  public static FetchInstalledAppsManagerModule_ProvideAllAppsManagerFactory create(
      FetchInstalledAppsManagerModule module) {
    return new FetchInstalledAppsManagerModule_ProvideAllAppsManagerFactory(module);
  }

  public static FetchInstalledApplicationsManager provideAllAppsManager(
      FetchInstalledAppsManagerModule instance) {
    // Throws NullPointerException if the module method returns null, so callers never receive null
    // from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAllAppsManager());
  }
}
