/*
 * Supplies the SafetyNetManager. get() resolves an Application, a SafetyNetExternalStorage and a
 * SafetyNetStorageManager from three providers and passes them with the module to its
 * getSafetyNetManager method. The two storage types are the ones the other factories in this
 * package build, so the manager sits on top of them. The Singleton scope metadata is a marker for
 * the graph, and this class keeps no instance of its own.
 */
package com.zenrivio.rootdetector.dagger;

import android.app.Application;

import com.zenrivio.rootdetector.fw.SafetyNetManager;
import com.zenrivio.rootdetector.fw.providers.SafetyNetExternalStorage;
import com.zenrivio.rootdetector.fw.storage.SafetyNetStorageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RootDetectorProviderModule_GetSafetyNetManagerFactory implements Factory<SafetyNetManager> {
  private final RootDetectorProviderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SafetyNetExternalStorage> safetyNetExternalStorageProvider;

  private final Provider<SafetyNetStorageManager> safetyNetStorageManagerProvider;

  public RootDetectorProviderModule_GetSafetyNetManagerFactory(RootDetectorProviderModule module,
      Provider<Application> applicationProvider,
      Provider<SafetyNetExternalStorage> safetyNetExternalStorageProvider,
      Provider<SafetyNetStorageManager> safetyNetStorageManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.safetyNetExternalStorageProvider = safetyNetExternalStorageProvider;
    this.safetyNetStorageManagerProvider = safetyNetStorageManagerProvider;
  }

  @Override
  public SafetyNetManager get() {
    // Java evaluates the arguments left to right, so the Application is resolved first. If any
    // provider throws, the later ones are not called and the module never runs.
    return getSafetyNetManager(module, applicationProvider.get(), safetyNetExternalStorageProvider.get(), safetyNetStorageManagerProvider.get());
  }

  public static RootDetectorProviderModule_GetSafetyNetManagerFactory create(
      RootDetectorProviderModule module, Provider<Application> applicationProvider,
      Provider<SafetyNetExternalStorage> safetyNetExternalStorageProvider,
      Provider<SafetyNetStorageManager> safetyNetStorageManagerProvider) {
    return new RootDetectorProviderModule_GetSafetyNetManagerFactory(module, applicationProvider, safetyNetExternalStorageProvider, safetyNetStorageManagerProvider);
  }

  public static SafetyNetManager getSafetyNetManager(RootDetectorProviderModule instance,
      Application application, SafetyNetExternalStorage safetyNetExternalStorage,
      SafetyNetStorageManager safetyNetStorageManager) {
    // A null from the module becomes a NullPointerException here instead of being handed to
    // whoever asked for the manager.
    return Preconditions.checkNotNullFromProvides(instance.getSafetyNetManager(application, safetyNetExternalStorage, safetyNetStorageManager));
  }
}
