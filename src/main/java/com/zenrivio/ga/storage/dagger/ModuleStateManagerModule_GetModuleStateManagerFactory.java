/*
 * Supplies ModuleStateManager from ModuleStateManagerModule, built from encrypted preferences
 * settings and an AppStateManager. Its shape matches the GAManagerModule factory for the same
 * type, but this binding is tagged with the GAScope scope. Reuse within that scope comes from
 * whatever wraps this factory, because the class itself stores nothing. Both dependencies are
 * fetched from their providers and the module is called on every get().
 */
package com.zenrivio.ga.storage.dagger;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;
import com.zenrivio.ga.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.ga.dagger.GAScope")
@QualifierMetadata
@DaggerGenerated
public final class ModuleStateManagerModule_GetModuleStateManagerFactory implements Factory<ModuleStateManager> {
  private final ModuleStateManagerModule module;

  private final Provider<EncryptedPreferencesSettings> settingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ModuleStateManagerModule_GetModuleStateManagerFactory(ModuleStateManagerModule module,
      Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ModuleStateManager get() {
    // The settings are requested before the AppStateManager because arguments are evaluated left
    // to right.
    return getModuleStateManager(module, settingsProvider.get(), appStateManagerProvider.get());
  }

  public static ModuleStateManagerModule_GetModuleStateManagerFactory create(
      ModuleStateManagerModule module, Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ModuleStateManagerModule_GetModuleStateManagerFactory(module, settingsProvider, appStateManagerProvider);
  }

  public static ModuleStateManager getModuleStateManager(ModuleStateManagerModule instance,
      EncryptedPreferencesSettings settings, AppStateManager appStateManager) {
    // A null from the module method throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.getModuleStateManager(settings, appStateManager));
  }
}
