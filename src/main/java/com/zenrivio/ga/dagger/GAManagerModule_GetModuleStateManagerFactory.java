/*
 * Supplies ModuleStateManager objects by calling GAManagerModule.getModuleStateManager with
 * encrypted preferences settings and an AppStateManager. get() draws both dependencies from their
 * providers and passes them, with the module, to the static getModuleStateManager, which can also
 * be called directly. The empty scope metadata marks the binding as unscoped, and this class keeps
 * no result, so every get() runs the module method again.
 */
package com.zenrivio.ga.dagger;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;
import com.zenrivio.ga.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GAManagerModule_GetModuleStateManagerFactory implements Factory<ModuleStateManager> {
  private final GAManagerModule module;

  private final Provider<EncryptedPreferencesSettings> settingsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public GAManagerModule_GetModuleStateManagerFactory(GAManagerModule module,
      Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ModuleStateManager get() {
    // Java evaluates arguments left to right, so the settings are obtained before the
    // AppStateManager.
    return getModuleStateManager(module, settingsProvider.get(), appStateManagerProvider.get());
  }

  public static GAManagerModule_GetModuleStateManagerFactory create(GAManagerModule module,
      Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new GAManagerModule_GetModuleStateManagerFactory(module, settingsProvider, appStateManagerProvider);
  }

  public static ModuleStateManager getModuleStateManager(GAManagerModule instance,
      EncryptedPreferencesSettings settings, AppStateManager appStateManager) {
    // A null return from the module method raises NullPointerException here, so null never reaches
    // dependants.
    return Preconditions.checkNotNullFromProvides(instance.getModuleStateManager(settings, appStateManager));
  }
}
