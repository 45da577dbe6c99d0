/*
 * Supplies a SafetyNetStorageManager made by the module from the Application. get() resolves the
 * Application and forwards it to the static getSafetyNetStorageManager, which can also be called
 * directly with objects already at hand.
 */
package com.zenrivio.rootdetector.dagger;

import android.app.Application;

import com.zenrivio.rootdetector.fw.storage.SafetyNetStorageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootDetectorProviderModule_GetSafetyNetStorageManagerFactory implements Factory<SafetyNetStorageManager> {
  private final RootDetectorProviderModule module;

  /**
   * Resolved anew on every get() call.
   */
  private final Provider<Application> applicationProvider;

  public RootDetectorProviderModule_GetSafetyNetStorageManagerFactory(
      RootDetectorProviderModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SafetyNetStorageManager get() {
    // No field holds a result, so each call may hand back a separate manager.
    return getSafetyNetStorageManager(module, applicationProvider.get());
  }

  public static RootDetectorProviderModule_GetSafetyNetStorageManagerFactory create(
      RootDetectorProviderModule module, Provider<Application> applicationProvider) {
    return new RootDetectorProviderModule_GetSafetyNetStorageManagerFactory(module, applicationProvider);
  }

  public static SafetyNetStorageManager getSafetyNetStorageManager(
      RootDetectorProviderModule instance, Application application) {
    // Throws NullPointerException instead of returning null when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.getSafetyNetStorageManager(application));
  }
}
