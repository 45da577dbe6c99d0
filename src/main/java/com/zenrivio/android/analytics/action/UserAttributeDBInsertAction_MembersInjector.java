/*
 * Fills the database access object and the storage encryptor of a UserAttributeDBInsertAction.
 * Both providers are kept from construction and only queried when injectMembers runs.
 * injectMembers fetches the DAO first and then the encryptor, passing each to its static inject
 * method. Those methods can also be called separately to set one field from a value already in
 * hand.
 */
package com.zenrivio.android.analytics.action;

import com.zenrivio.android.analytics.storage.database.AnalyticsDao;
import com.zenrivio.android.storage.StorageEncryptor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserAttributeDBInsertAction_MembersInjector implements MembersInjector<UserAttributeDBInsertAction> {
  /**
   * Queried once per injection; construction alone never opens or builds an AnalyticsDao.
   */
  private final Provider<AnalyticsDao> analyticsDaoProvider;

  private final Provider<StorageEncryptor> storageEncryptorProvider;

  public UserAttributeDBInsertAction_MembersInjector(Provider<AnalyticsDao> analyticsDaoProvider,
      Provider<StorageEncryptor> storageEncryptorProvider) {
    this.analyticsDaoProvider = analyticsDaoProvider;
    this.storageEncryptorProvider = storageEncryptorProvider;
  }

  public static MembersInjector<UserAttributeDBInsertAction> create(
      Provider<AnalyticsDao> analyticsDaoProvider,
      Provider<StorageEncryptor> storageEncryptorProvider) {
    return new UserAttributeDBInsertAction_MembersInjector(analyticsDaoProvider, storageEncryptorProvider);
  }

  @Override
  public void injectMembers(UserAttributeDBInsertAction instance) {
    // The DAO is fetched and assigned before the encryptor is requested. If the encryptor provider
    // throws, the action keeps the new DAO but not an encryptor.
    injectAnalyticsDao(instance, analyticsDaoProvider.get());
    injectMStorageEncryptor(instance, storageEncryptorProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.UserAttributeDBInsertAction.analyticsDao")
  public static void injectAnalyticsDao(UserAttributeDBInsertAction instance,
      AnalyticsDao analyticsDao) {
    instance.analyticsDao = analyticsDao;
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.UserAttributeDBInsertAction.mStorageEncryptor")
  public static void injectMStorageEncryptor(UserAttributeDBInsertAction instance,
      StorageEncryptor mStorageEncryptor) {
    // Stores the argument as given, null included, replacing any encryptor set by an earlier
    // injection.
    instance.mStorageEncryptor = mStorageEncryptor;
  }
}
