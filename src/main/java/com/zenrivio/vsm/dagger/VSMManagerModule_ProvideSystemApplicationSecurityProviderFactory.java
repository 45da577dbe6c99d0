/*
 * Dagger factory for an AppPreInstallationMonitorCapability built by the module from the
 * Application. The binding carries a javax.inject.Named qualifier, so it is requested under that
 * name rather than by type alone. get() keeps no cached value and calls the module each time it
 * runs.
 */
package com.zenrivio.vsm.dagger;

import android.app.Application;

import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapability;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class VSMManagerModule_ProvideSystemApplicationSecurityProviderFactory implements Factory<AppPreInstallationMonitorCapability> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  public VSMManagerModule_ProvideSystemApplicationSecurityProviderFactory(VSMManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreInstallationMonitorCapability get() {
    // Asks the Application provider for a value on every call, then hands it to the static helper.
    return provideSystemApplicationSecurityProvider(module, applicationProvider.get());
  }

  public static VSMManagerModule_ProvideSystemApplicationSecurityProviderFactory create(
      VSMManagerModule module, Provider<Application> applicationProvider) {
    return new VSMManagerModule_ProvideSystemApplicationSecurityProviderFactory(module, applicationProvider);
  }

  public static AppPreInstallationMonitorCapability provideSystemApplicationSecurityProvider(
      VSMManagerModule instance, Application application) {
    // A null result from the module becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemApplicationSecurityProvider(application));
  }
}
