/*
 * Creates the @Named, singleton-scoped FileChangeMonitorCapability by passing the Application from
 * its provider to the module's provideMediaFileChangeMonitorCapability. The file change capability
 * factories also return this type, so the @Named qualifier is what keeps these bindings apart.
 * This factory keeps no instance, and each get() calls the module again.
 */
package com.zenrivio.vsm.dagger;

import android.app.Application;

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
public final class VSMManagerModule_ProvideMediaFileChangeMonitorCapabilityFactory implements Factory<FileChangeMonitorCapability> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  public VSMManagerModule_ProvideMediaFileChangeMonitorCapabilityFactory(VSMManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileChangeMonitorCapability get() {
    // The Application is requested only at this point, on every call.
    return provideMediaFileChangeMonitorCapability(module, applicationProvider.get());
  }

  public static VSMManagerModule_ProvideMediaFileChangeMonitorCapabilityFactory create(
      VSMManagerModule module, Provider<Application> applicationProvider) {
    return new VSMManagerModule_ProvideMediaFileChangeMonitorCapabilityFactory(module, applicationProvider);
  }

  public static FileChangeMonitorCapability provideMediaFileChangeMonitorCapability(
      VSMManagerModule instance, Application application) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaFileChangeMonitorCapability(application));
  }
}
