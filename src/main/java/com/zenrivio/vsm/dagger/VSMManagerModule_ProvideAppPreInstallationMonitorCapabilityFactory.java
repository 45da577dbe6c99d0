/*
 * Produces the @Named, singleton-scoped AppPreInstallationMonitorCapability. It combines an
 * Application, a strategy and two other AppPreInstallationMonitorCapability instances in the
 * module's provideAppPreInstallationMonitorCapability. The two capability inputs share a type, so
 * their providers are told apart only by position, which matches the order of the module method's
 * parameters. Each get() resolves all four providers and calls the module again, and no result is
 * cached here.
 */
package com.zenrivio.vsm.dagger;

import android.app.Application;

import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapability;
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapabilityStrategy;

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
public final class VSMManagerModule_ProvideAppPreInstallationMonitorCapabilityFactory implements Factory<AppPreInstallationMonitorCapability> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppPreInstallationMonitorCapabilityStrategy> strategyProvider;

  // First capability input, passed third to the module. Swapping it with secondCapabilityProvider
  // in create or in the constructor would still compile, but the module would get its two
  // capabilities in reverse order.
  private final Provider<AppPreInstallationMonitorCapability> capabilityProvider;

  private final Provider<AppPreInstallationMonitorCapability> secondCapabilityProvider;

  public VSMManagerModule_ProvideAppPreInstallationMonitorCapabilityFactory(
      VSMManagerModule module, Provider<Application> applicationProvider,
      Provider<AppPreInstallationMonitorCapabilityStrategy> strategyProvider,
      Provider<AppPreInstallationMonitorCapability> capabilityProvider,
      Provider<AppPreInstallationMonitorCapability> secondCapabilityProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.strategyProvider = strategyProvider;
    this.capabilityProvider = capabilityProvider;
    this.secondCapabilityProvider = secondCapabilityProvider;
  }

  @Override
  public AppPreInstallationMonitorCapability get() {
    // All four providers are resolved before the module call, so an exception from any of them
    // stops the combined capability from being built.
    return provideAppPreInstallationMonitorCapability(module, applicationProvider.get(), strategyProvider.get(), capabilityProvider.get(), secondCapabilityProvider.get());
  }

  public static VSMManagerModule_ProvideAppPreInstallationMonitorCapabilityFactory create(
      VSMManagerModule module, Provider<Application> applicationProvider,
      Provider<AppPreInstallationMonitorCapabilityStrategy> strategyProvider,
      Provider<AppPreInstallationMonitorCapability> capabilityProvider,
      Provider<AppPreInstallationMonitorCapability> secondCapabilityProvider) {
    return new VSMManagerModule_ProvideAppPreInstallationMonitorCapabilityFactory(module, applicationProvider, strategyProvider, capabilityProvider, secondCapabilityProvider);
  }

  public static AppPreInstallationMonitorCapability provideAppPreInstallationMonitorCapability(
      VSMManagerModule instance, Application application,
      AppPreInstallationMonitorCapabilityStrategy capabilityStrategy,
      AppPreInstallationMonitorCapability appPreInstallationMonitorCapability,
      AppPreInstallationMonitorCapability appPreInstallationMonitorCapability2) {
    // A null from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreInstallationMonitorCapability(application, capabilityStrategy, appPreInstallationMonitorCapability, appPreInstallationMonitorCapability2));
  }
}
