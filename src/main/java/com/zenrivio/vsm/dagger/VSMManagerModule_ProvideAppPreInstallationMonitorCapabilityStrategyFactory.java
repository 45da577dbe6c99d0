/*
 * Supplies the singleton-scoped, unqualified AppPreInstallationMonitorCapabilityStrategy through
 * the module's provideAppPreInstallationMonitorCapabilityStrategy, which takes no inputs from the
 * graph. The factory holds only the module instance, and each get() calls the module method again.
 */
package com.zenrivio.vsm.dagger;

import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapabilityStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMManagerModule_ProvideAppPreInstallationMonitorCapabilityStrategyFactory implements Factory<AppPreInstallationMonitorCapabilityStrategy> {
  private final VSMManagerModule module;

  public VSMManagerModule_ProvideAppPreInstallationMonitorCapabilityStrategyFactory(
      VSMManagerModule module) {
    this.module = module;
  }

  @Override
  public AppPreInstallationMonitorCapabilityStrategy get() {
    return provideAppPreInstallationMonitorCapabilityStrategy(module);
  }

  public static VSMManagerModule_ProvideAppPreInstallationMonitorCapabilityStrategyFactory create(
      VSMManagerModule module) {
    return new VSMManagerModule_ProvideAppPreInstallationMonitorCapabilityStrategyFactory(module);
  }

  public static AppPreInstallationMonitorCapabilityStrategy provideAppPreInstallationMonitorCapabilityStrategy(
      VSMManagerModule instance) {
    // Rejects a null strategy with a NullPointerException, so consumers of this binding never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreInstallationMonitorCapabilityStrategy());
  }
}
