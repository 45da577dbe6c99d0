/*
 * Supplies a ModuleStateManager from PDCManagerModule, given the Application and an
 * EncryptedPreferencesSettings. get() draws one value from each provider in argument order and
 * hands them to the static getModuleStateManager. That method delegates to the module and throws
 * if it gets null. The static method can also be called directly with ready-made objects, which
 * skips the providers.
 */
package com.zenrivio.pdc.dagger;

import android.app.Application;

import com.zenrivio.android.storage.EncryptedPreferencesSettings;
import com.zenrivio.pdc.impl.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PDCManagerModule_GetModuleStateManagerFactory implements Factory<ModuleStateManager> {
  private final PDCManagerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Source of the encrypted settings store that is passed on to the module; get() calls it again
   * on every request.
   */
  private final Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider;

  public PDCManagerModule_GetModuleStateManagerFactory(PDCManagerModule module,
      Provider<Application> applicationProvider,
      Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.encryptedPreferencesSettingsProvider = encryptedPreferencesSettingsProvider;
  }

  @Override
  public ModuleStateManager get() {
    return getModuleStateManager(module, applicationProvider.get(), encryptedPreferencesSettingsProvider.get());
  }

  public static PDCManagerModule_GetModuleStateManagerFactory create(PDCManagerModule module,
      Provider<Application> applicationProvider,
      Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider) {
    return new PDCManagerModule_GetModuleStateManagerFactory(module, applicationProvider, encryptedPreferencesSettingsProvider);
  }

  public static ModuleStateManager getModuleStateManager(PDCManagerModule instance,
      Application application, EncryptedPreferencesSettings encryptedPreferencesSettings) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.getModuleStateManager(application, encryptedPreferencesSettings));
  }
}
