/*
 * Supplies a SafetyNetExternalStorage built by the module from a ConfigManager. get() resolves the
 * ConfigManager from its provider and passes it with the module to the static
 * getSafetyNetExternalStorage.
 */
package com.zenrivio.rootdetector.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.rootdetector.fw.providers.SafetyNetExternalStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RootDetectorProviderModule_GetSafetyNetExternalStorageFactory implements Factory<SafetyNetExternalStorage> {
  /**
   * Module instance whose getSafetyNetExternalStorage does the actual construction.
   */
  private final RootDetectorProviderModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public RootDetectorProviderModule_GetSafetyNetExternalStorageFactory(RootDetectorProviderModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public SafetyNetExternalStorage get() {
    // Nothing is cached here, so each call resolves a ConfigManager and asks the module again.
    return getSafetyNetExternalStorage(module, configManagerProvider.get());
  }

  public static RootDetectorProviderModule_GetSafetyNetExternalStorageFactory create(
      RootDetectorProviderModule module, Provider<ConfigManager> configManagerProvider) {
    return new RootDetectorProviderModule_GetSafetyNetExternalStorageFactory(module, configManagerProvider);
  }

  public static SafetyNetExternalStorage getSafetyNetExternalStorage(
      RootDetectorProviderModule instance, ConfigManager configManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.getSafetyNetExternalStorage(configManager));
  }
}
