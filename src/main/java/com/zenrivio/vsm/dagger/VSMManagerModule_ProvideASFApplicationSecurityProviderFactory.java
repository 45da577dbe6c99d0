/*
 * Builds the AppPreInstallationMonitorCapability that is bound under a @Named qualifier with
 * singleton scope. It passes the Application from its provider to the module's
 * provideASFApplicationSecurityProvider. The factory keeps no instance of its own: get() calls the
 * module every time, so a single shared instance has to come from caching around this factory.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMManagerModule_ProvideASFApplicationSecurityProviderFactory implements Factory<AppPreInstallationMonitorCapability> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  public VSMManagerModule_ProvideASFApplicationSecurityProviderFactory(VSMManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreInstallationMonitorCapability get() {
    // The Application is fetched only when an instance is requested, not when the factory is
    // constructed.
    return provideASFApplicationSecurityProvider(module, applicationProvider.get());
  }

  public static VSMManagerModule_ProvideASFApplicationSecurityProviderFactory create(
      VSMManagerModule module, Provider<Application> applicationProvider) {
    return new VSMManagerModule_ProvideASFApplicationSecurityProviderFactory(module, applicationProvider);
  }

  public static AppPreInstallationMonitorCapability provideASFApplicationSecurityProvider(
      VSMManagerModule instance, Application application) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideASFApplicationSecurityProvider(application));
  }
}
