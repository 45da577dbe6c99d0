/*
 * Supplies a ModuleStateManager by calling the module's getModuleStateManager method with the
 * EncryptedPreferencesSettings taken from the settings provider. Each get call fetches the
 * settings again and calls the module again; this class keeps no built instance between calls. The
 * static getModuleStateManager lets the same construction run when a module and settings are
 * already at hand.
 */
package com.zenrivio.vsm.storage.dagger;

import com.zenrivio.android.storage.EncryptedPreferencesSettings;
import com.zenrivio.vsm.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.vsm.dagger.VSMScope")
@QualifierMetadata
@DaggerGenerated
public final class ModuleStateManagerModule_GetModuleStateManagerFactory implements Factory<ModuleStateManager> {
  private final ModuleStateManagerModule module;

  private final Provider<EncryptedPreferencesSettings> settingsProvider;

  public ModuleStateManagerModule_GetModuleStateManagerFactory(ModuleStateManagerModule module,
      Provider<EncryptedPreferencesSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ModuleStateManager get() {
    // Settings are resolved on every call, not when the factory is created.
    return getModuleStateManager(module, settingsProvider.get());
  }

  public static ModuleStateManagerModule_GetModuleStateManagerFactory create(
      ModuleStateManagerModule module,
      Provider<EncryptedPreferencesSettings> settingsProvider) {
    return new ModuleStateManagerModule_GetModuleStateManagerFactory(module, settingsProvider);
  }

  public static ModuleStateManager getModuleStateManager(ModuleStateManagerModule instance,
      EncryptedPreferencesSettings settings) {
    // A null returned by the module method fails here with Dagger's provides-method null error
    // instead of reaching the object that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.getModuleStateManager(settings));
  }
}
