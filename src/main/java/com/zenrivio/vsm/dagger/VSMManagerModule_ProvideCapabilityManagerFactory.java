/*
 * Assembles the @Named, singleton-scoped CapabilityManager from an Application, a
 * FileChangeMonitorCapability and an AppPreInstallationMonitorCapability by passing all three to
 * the module's provideCapabilityManager. Because the capability providers are resolved first, both
 * capabilities exist before the manager that receives them is created. Nothing is cached in this
 * factory, so each get() requests all three inputs again and calls the module again.
 */
package com.zenrivio.vsm.dagger;

import android.app.Application;

import com.zenrivio.capability.CapabilityManager;
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapability;
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMManagerModule_ProvideCapabilityManagerFactory implements Factory<CapabilityManager> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FileChangeMonitorCapability> fileChangeCapabilityProvider;

  private final Provider<AppPreInstallationMonitorCapability> appPreInstallCapabilityProvider;

  public VSMManagerModule_ProvideCapabilityManagerFactory(VSMManagerModule module,
      Provider<Application> applicationProvider,
      Provider<FileChangeMonitorCapability> fileChangeCapabilityProvider,
      Provider<AppPreInstallationMonitorCapability> appPreInstallCapabilityProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.fileChangeCapabilityProvider = fileChangeCapabilityProvider;
    this.appPreInstallCapabilityProvider = appPreInstallCapabilityProvider;
  }

  @Override
  public CapabilityManager get() {
    // Arguments are fetched left to right: the Application, then the file change capability, then
    // the pre-installation capability. An exception from any provider stops the manager from being
    // built.
    return provideCapabilityManager(module, applicationProvider.get(), fileChangeCapabilityProvider.get(), appPreInstallCapabilityProvider.get());
  }

  public static VSMManagerModule_ProvideCapabilityManagerFactory create(VSMManagerModule module,
      Provider<Application> applicationProvider,
      Provider<FileChangeMonitorCapability> fileChangeCapabilityProvider,
      Provider<AppPreInstallationMonitorCapability> appPreInstallCapabilityProvider) {
    return new VSMManagerModule_ProvideCapabilityManagerFactory(module, applicationProvider, fileChangeCapabilityProvider, appPreInstallCapabilityProvider);
  }

  public static CapabilityManager provideCapabilityManager(VSMManagerModule instance,
      Application application, FileChangeMonitorCapability fileChangeCapability,
      AppPreInstallationMonitorCapability appPreInstallCapability) {
    // A null manager from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCapabilityManager(application, fileChangeCapability, appPreInstallCapability));
  }
}
