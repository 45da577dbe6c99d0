/*
 * Supplies the EncryptedPreferencesSettings that PDCManagerModule builds from the Application and
 * a StorageEncryptor. get() fetches both values, Application first, and passes them to the static
 * getPdcEncryptedPreferencesSettings, which calls the module and throws NullPointerException on
 * null. The scope metadata names javax.inject.Singleton, yet this factory holds no instance, so
 * every direct get() call runs the module method again.
 */
package com.zenrivio.pdc.dagger;

import android.app.Application;

import com.zenrivio.android.storage.EncryptedPreferencesSettings;
import com.zenrivio.android.storage.StorageEncryptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PDCManagerModule_GetPdcEncryptedPreferencesSettingsFactory implements Factory<EncryptedPreferencesSettings> {
  private final PDCManagerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the encryptor handed to the module together with the Application; it is fetched
   * afresh on each get() call.
   */
  private final Provider<StorageEncryptor> storageEncryptorProvider;

  public PDCManagerModule_GetPdcEncryptedPreferencesSettingsFactory(PDCManagerModule module,
      Provider<Application> applicationProvider,
      Provider<StorageEncryptor> storageEncryptorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.storageEncryptorProvider = storageEncryptorProvider;
  }

  @Override
  public EncryptedPreferencesSettings get() {
    return getPdcEncryptedPreferencesSettings(module, applicationProvider.get(), storageEncryptorProvider.get());
  }

  public static PDCManagerModule_GetPdcEncryptedPreferencesSettingsFactory create(
      PDCManagerModule module, Provider<Application> applicationProvider,
      Provider<StorageEncryptor> storageEncryptorProvider) {
    return new PDCManagerModule_GetPdcEncryptedPreferencesSettingsFactory(module, applicationProvider, storageEncryptorProvider);
  }

  public static EncryptedPreferencesSettings getPdcEncryptedPreferencesSettings(
      PDCManagerModule instance, Application application, StorageEncryptor storageEncryptor) {
    return Preconditions.checkNotNullFromProvides(instance.getPdcEncryptedPreferencesSettings(application, storageEncryptor));
  }
}
