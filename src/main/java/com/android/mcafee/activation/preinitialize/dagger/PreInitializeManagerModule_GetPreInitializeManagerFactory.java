/*
 * Supplies PreInitializeManager instances by delegating to a module method. The factory keeps the
 * module object and three providers. get() resolves the Application, ExternalDataProvider and
 * ModuleStateManager. The static getPreInitializeManager then forwards them to the module's own
 * getPreInitializeManager and rejects a null result. No instance is cached here, so every get()
 * asks the module again.
 */
package com.android.mcafee.activation.preinitialize.dagger;

import android.app.Application;

import com.android.mcafee.activation.preinitialize.PreInitializeManager;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.activation.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class PreInitializeManagerModule_GetPreInitializeManagerFactory implements Factory<PreInitializeManager> {
  // Held directly rather than through a provider, because the creating method is an instance
  // method called on this module.
  private final PreInitializeManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public PreInitializeManagerModule_GetPreInitializeManagerFactory(
      PreInitializeManagerModule module, Provider<Application> applicationProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  @Override
  public PreInitializeManager get() {
    // Arguments resolve in the order Application, ExternalDataProvider, ModuleStateManager before
    // the module is invoked. A throwing provider stops the call before the module runs.
    return getPreInitializeManager(module, applicationProvider.get(), externalDataProviderProvider.get(), moduleStateManagerProvider.get());
  }

  public static PreInitializeManagerModule_GetPreInitializeManagerFactory create(
      PreInitializeManagerModule module, Provider<Application> applicationProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new PreInitializeManagerModule_GetPreInitializeManagerFactory(module, applicationProvider, externalDataProviderProvider, moduleStateManagerProvider);
  }

  public static PreInitializeManager getPreInitializeManager(PreInitializeManagerModule instance,
      Application application, ExternalDataProvider externalDataProvider,
      ModuleStateManager moduleStateManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands null to its callers.
    return Preconditions.checkNotNullFromProvides(instance.getPreInitializeManager(application, externalDataProvider, moduleStateManager));
  }
}
