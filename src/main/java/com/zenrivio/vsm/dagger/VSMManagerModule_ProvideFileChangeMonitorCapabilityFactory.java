/*
 * Produces the @Named, singleton-scoped FileChangeMonitorCapability. It hands an Application, a
 * FileChangeMonitorCapabilityStrategy and two other FileChangeMonitorCapability instances to the
 * module's provideFileChangeMonitorCapability. The two capability inputs have the same type, so
 * they are kept apart only by their position in the constructor, in create and in the module call.
 * Each get() resolves all four providers afresh and invokes the module, and this factory stores no
 * result.
 */
package com.zenrivio.vsm.dagger;

import android.app.Application;

import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapability;
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapabilityStrategy;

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
public final class VSMManagerModule_ProvideFileChangeMonitorCapabilityFactory implements Factory<FileChangeMonitorCapability> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FileChangeMonitorCapabilityStrategy> strategyProvider;

  // First capability input, passed third to the module as appPreInstallationMonitorCapability.
  // Exchanging it with secondCapabilityProvider would compile without error but would reverse the
  // two capabilities the module receives.
  private final Provider<FileChangeMonitorCapability> capabilityProvider;

  private final Provider<FileChangeMonitorCapability> secondCapabilityProvider;

  public VSMManagerModule_ProvideFileChangeMonitorCapabilityFactory(VSMManagerModule module,
      Provider<Application> applicationProvider,
      Provider<FileChangeMonitorCapabilityStrategy> strategyProvider,
      Provider<FileChangeMonitorCapability> capabilityProvider,
      Provider<FileChangeMonitorCapability> secondCapabilityProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.strategyProvider = strategyProvider;
    this.capabilityProvider = capabilityProvider;
    this.secondCapabilityProvider = secondCapabilityProvider;
  }

  @Override
  public FileChangeMonitorCapability get() {
    // Providers are resolved in parameter order before the module runs, so an exception from any
    // of them stops construction.
    return provideFileChangeMonitorCapability(module, applicationProvider.get(), strategyProvider.get(), capabilityProvider.get(), secondCapabilityProvider.get());
  }

  public static VSMManagerModule_ProvideFileChangeMonitorCapabilityFactory create(
      VSMManagerModule module, Provider<Application> applicationProvider,
      Provider<FileChangeMonitorCapabilityStrategy> strategyProvider,
      Provider<FileChangeMonitorCapability> capabilityProvider,
      Provider<FileChangeMonitorCapability> secondCapabilityProvider) {
    return new VSMManagerModule_ProvideFileChangeMonitorCapabilityFactory(module, applicationProvider, strategyProvider, capabilityProvider, secondCapabilityProvider);
  }

  public static FileChangeMonitorCapability provideFileChangeMonitorCapability(
      VSMManagerModule instance, Application application,
      FileChangeMonitorCapabilityStrategy capabilityStrategy,
      FileChangeMonitorCapability appPreInstallationMonitorCapability,
      FileChangeMonitorCapability appPreInstallationMonitorCapability2) {
    // The parameter names follow the module call as they stand. The two capabilities keep the
    // order they were given, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileChangeMonitorCapability(application, capabilityStrategy, appPreInstallationMonitorCapability, appPreInstallationMonitorCapability2));
  }
}
