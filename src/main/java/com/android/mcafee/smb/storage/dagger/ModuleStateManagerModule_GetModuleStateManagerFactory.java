/*
 * Supplies the ModuleStateManager binding by calling
 * ModuleStateManagerModule.getModuleStateManager with EncryptedPreferencesSettings and the Android
 * Application, both pulled from Providers. get() resolves the two dependencies and passes them,
 * with the stored module, to the static getModuleStateManager. That method returns the module's
 * result after a null check. This class keeps no result of its own, so reuse of one
 * ModuleStateManager across calls under SMBScope is not handled here.
 */
package com.android.mcafee.smb.storage.dagger;

import android.app.Application;

import com.android.mcafee.smb.storage.ModuleStateManager;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.android.mcafee.smb.dagger.SMBScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ModuleStateManagerModule_GetModuleStateManagerFactory implements Factory<ModuleStateManager> {
  private final ModuleStateManagerModule module;

  private final Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider;

  private final Provider<Application> applicationProvider;

  public ModuleStateManagerModule_GetModuleStateManagerFactory(ModuleStateManagerModule module,
      Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.encryptedPreferencesSettingsProvider = encryptedPreferencesSettingsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModuleStateManager get() {
    // The settings provider is queried before the Application provider, matching the module
    // method's parameter order. An exception from either leaves the module uncalled.
    return getModuleStateManager(module, encryptedPreferencesSettingsProvider.get(), applicationProvider.get());
  }

  public static ModuleStateManagerModule_GetModuleStateManagerFactory create(
      ModuleStateManagerModule module,
      Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider,
      Provider<Application> applicationProvider) {
    return new ModuleStateManagerModule_GetModuleStateManagerFactory(module, encryptedPreferencesSettingsProvider, applicationProvider);
  }

  public static ModuleStateManager getModuleStateManager(ModuleStateManagerModule instance,
      EncryptedPreferencesSettings encryptedPreferencesSettings, Application application) {
    // A null from the module is turned into a NullPointerException here rather than being returned
    // to callers.
    return Preconditions.checkNotNullFromProvides(instance.getModuleStateManager(encryptedPreferencesSettings, application));
  }
}
