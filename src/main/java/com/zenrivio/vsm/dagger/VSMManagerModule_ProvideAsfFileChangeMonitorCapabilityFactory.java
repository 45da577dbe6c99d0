/*
 * Creates the @Named, singleton-scoped FileChangeMonitorCapability by passing the Application from
 * its provider to the module's provideAsfFileChangeMonitorCapability. Construction only stores the
 * module and the provider. On each get(), the Application is requested and the module is called
 * again, because the factory itself keeps no instance.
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
public final class VSMManagerModule_ProvideAsfFileChangeMonitorCapabilityFactory implements Factory<FileChangeMonitorCapability> {
  private final VSMManagerModule module;

  private final Provider<Application> applicationProvider;

  public VSMManagerModule_ProvideAsfFileChangeMonitorCapabilityFactory(VSMManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileChangeMonitorCapability get() {
    return provideAsfFileChangeMonitorCapability(module, applicationProvider.get());
  }

  public static VSMManagerModule_ProvideAsfFileChangeMonitorCapabilityFactory create(
      VSMManagerModule module, Provider<Application> applicationProvider) {
    return new VSMManagerModule_ProvideAsfFileChangeMonitorCapabilityFactory(module, applicationProvider);
  }

  public static FileChangeMonitorCapability provideAsfFileChangeMonitorCapability(
      VSMManagerModule instance, Application application) {
    // The module's result is checked for null before it goes back to the graph, and a null throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAsfFileChangeMonitorCapability(application));
  }
}
