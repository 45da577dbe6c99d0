/*
 * Produces a ModuleStateManager for the messaging scope by passing EncryptedPreferencesSettings
 * and the Application to ModuleStateManagerModule.getModuleStateManager. get() pulls both
 * dependencies from their providers on each call. The static helper, which can also be called
 * without a factory instance, enforces a non-null result.
 */
package com.android.mcafee.pscore.msging.storage.dagger;

import android.app.Application;

import com.android.mcafee.pscore.msging.storage.ModuleStateManager;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.pscore.dagger.PScoreMessagingScope")
@QualifierMetadata
@DaggerGenerated
public final class ModuleStateManagerModule_GetModuleStateManagerFactory implements Factory<ModuleStateManager> {
  /**
   * This module instance builds the ModuleStateManager; it is held so that get() can call it again
   * and again.
   */
  private final ModuleStateManagerModule module;

  private final Provider<EncryptedPreferencesSettings> settingsProvider;

  private final Provider<Application> applicationProvider;

  public ModuleStateManagerModule_GetModuleStateManagerFactory(ModuleStateManagerModule module,
      Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModuleStateManager get() {
    // Settings come before the application here, matching getModuleStateManager's parameter order.
    return getModuleStateManager(module, settingsProvider.get(), applicationProvider.get());
  }

  public static ModuleStateManagerModule_GetModuleStateManagerFactory create(
      ModuleStateManagerModule module, Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<Application> applicationProvider) {
    return new ModuleStateManagerModule_GetModuleStateManagerFactory(module, settingsProvider, applicationProvider);
  }

  public static ModuleStateManager getModuleStateManager(ModuleStateManagerModule instance,
      EncryptedPreferencesSettings settings, Application application) {
    // Throws a NullPointerException when the module returns null, so a module that produces
    // nothing fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.getModuleStateManager(settings, application));
  }
}
