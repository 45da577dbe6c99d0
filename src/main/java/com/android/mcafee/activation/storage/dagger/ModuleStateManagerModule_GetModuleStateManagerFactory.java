/*
 * Builds a ModuleStateManager from EncryptedPreferencesSettings and a UserInfoProvider. get()
 * fetches both from their providers and passes them, with the module, to a static helper that
 * calls the module and refuses a null result. That helper can also be called directly with
 * ready-made arguments, bypassing the providers.
 */
package com.android.mcafee.activation.storage.dagger;

import com.android.mcafee.activation.storage.ModuleStateManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModuleStateManagerModule_GetModuleStateManagerFactory implements Factory<ModuleStateManager> {
  private final ModuleStateManagerModule module;

  private final Provider<EncryptedPreferencesSettings> settingsProvider;

  /**
   * Despite the name, this holds a Provider; calling get() on it yields the UserInfoProvider
   * passed to the module.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  public ModuleStateManagerModule_GetModuleStateManagerFactory(ModuleStateManagerModule module,
      Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public ModuleStateManager get() {
    // The settings are fetched before the user info provider, and both are requested again on
    // every call.
    return getModuleStateManager(module, settingsProvider.get(), userInfoProvider.get());
  }

  public static ModuleStateManagerModule_GetModuleStateManagerFactory create(
      ModuleStateManagerModule module, Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new ModuleStateManagerModule_GetModuleStateManagerFactory(module, settingsProvider, userInfoProvider);
  }

  public static ModuleStateManager getModuleStateManager(ModuleStateManagerModule module,
      EncryptedPreferencesSettings settings, UserInfoProvider userInfoProvider) {
    // A null from the module causes checkNotNullFromProvides to throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getModuleStateManager(settings, userInfoProvider));
  }
}
