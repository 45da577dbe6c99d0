/*
 * Builds StateManagerImpl objects from a stored provider of EncryptedPreferencesSettings. get()
 * resolves the provider and hands the settings to newInstance, which calls the StateManagerImpl
 * constructor directly.
 */
package com.android.fw.storage.state.impl;

import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateManagerImpl_Factory implements Factory<StateManagerImpl> {
  private final Provider<EncryptedPreferencesSettings> settingsProvider;

  public StateManagerImpl_Factory(Provider<EncryptedPreferencesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StateManagerImpl get() {
    // The provider is asked again on every call and a new StateManagerImpl comes back each time,
    // since nothing built here is cached.
    return newInstance(settingsProvider.get());
  }

  public static StateManagerImpl_Factory create(
      Provider<EncryptedPreferencesSettings> settingsProvider) {
    return new StateManagerImpl_Factory(settingsProvider);
  }

  /**
   * Lets a caller that already holds a settings object build an instance without going through a
   * provider.
   */
  public static StateManagerImpl newInstance(
      EncryptedPreferencesSettings encryptedPreferencesSettings) {
    return new StateManagerImpl(encryptedPreferencesSettings);
  }
}
