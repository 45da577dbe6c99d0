/*
 * Provides a ModuleStateManager by handing an EncryptedPreferencesSettings and the Application,
 * each fetched from its provider on every get() call, to
 * ModuleStateManagerModule.getModuleStateManager. The factory holds only the module and the two
 * providers and caches nothing. The scope named in the metadata is applied outside this class, by
 * the component that wraps the factory.
 */
package com.android.mcafee.ngm.msging.storage.dagger;

import android.app.Application;

import com.android.mcafee.ngm.msging.storage.ModuleStateManager;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.ngm.dagger.NGMMessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class ModuleStateManagerModule_GetModuleStateManagerFactory implements Factory<ModuleStateManager> {
  private final ModuleStateManagerModule module;

  private final Provider<EncryptedPreferencesSettings> settingsProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores references; neither the settings nor the Application is looked up until get().
   */
  public ModuleStateManagerModule_GetModuleStateManagerFactory(ModuleStateManagerModule module,
      Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModuleStateManager get() {
    // The settings are fetched before the Application, and both are resolved per call, not at
    // construction.
    return getModuleStateManager(module, settingsProvider.get(), applicationProvider.get());
  }

  public static ModuleStateManagerModule_GetModuleStateManagerFactory create(
      ModuleStateManagerModule module,
      Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<Application> applicationProvider) {
    return new ModuleStateManagerModule_GetModuleStateManagerFactory(module, settingsProvider, applicationProvider);
  }

  public static ModuleStateManager getModuleStateManager(ModuleStateManagerModule instance,
      EncryptedPreferencesSettings settings, Application application) {
    // Fails with NullPointerException if the module returns null, so no consumer is ever injected
    // with a null ModuleStateManager.
    return Preconditions.checkNotNullFromProvides(instance.getModuleStateManager(settings, application));
  }
}
