/*
 * Gives a WifiStateManagerImpl its StorageEncryptor after the object has been built. create stores
 * a Provider in a new injector. Each injectMembers call fetches an encryptor from that Provider
 * and assigns it to mStorageEncryptor through the static setter.
 */
package com.zenrivio.safewifi.ui.storage;

import com.zenrivio.android.storage.StorageEncryptor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WifiStateManagerImpl_MembersInjector implements MembersInjector<WifiStateManagerImpl> {
  private final Provider<StorageEncryptor> storageEncryptorProvider;

  public WifiStateManagerImpl_MembersInjector(
      Provider<StorageEncryptor> storageEncryptorProvider) {
    this.storageEncryptorProvider = storageEncryptorProvider;
  }

  public static MembersInjector<WifiStateManagerImpl> create(
      Provider<StorageEncryptor> storageEncryptorProvider) {
    return new WifiStateManagerImpl_MembersInjector(storageEncryptorProvider);
  }

  @Override
  public void injectMembers(WifiStateManagerImpl instance) {
    // get is called afresh on each call, so injecting the same manager twice may replace its
    // encryptor, depending on the binding's scope.
    injectMStorageEncryptor(instance, storageEncryptorProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.storage.WifiStateManagerImpl.mStorageEncryptor")
  public static void injectMStorageEncryptor(WifiStateManagerImpl instance,
      StorageEncryptor mStorageEncryptor) {
    instance.mStorageEncryptor = mStorageEncryptor;
  }
}
