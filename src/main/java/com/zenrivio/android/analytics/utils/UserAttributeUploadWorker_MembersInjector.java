/*
 * Dagger-generated members injector that sets three fields on an already-built
 * UserAttributeUploadWorker: its AnalyticsDao, StorageEncryptor and AppStateManager. Each
 * dependency comes from its own provider, resolved only at injection time, and is written by a
 * dedicated static method that assigns the field directly. injectMembers calls them in a fixed
 * order, dao first. A provider that throws leaves the earlier fields set and the later ones
 * untouched.
 */
package com.zenrivio.android.analytics.utils;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.android.analytics.storage.database.AnalyticsDao;
import com.zenrivio.android.storage.StorageEncryptor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserAttributeUploadWorker_MembersInjector implements MembersInjector<UserAttributeUploadWorker> {
  private final Provider<AnalyticsDao> analyticsDaoProvider;

  private final Provider<StorageEncryptor> storageEncryptorProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public UserAttributeUploadWorker_MembersInjector(Provider<AnalyticsDao> analyticsDaoProvider,
      Provider<StorageEncryptor> storageEncryptorProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.analyticsDaoProvider = analyticsDaoProvider;
    this.storageEncryptorProvider = storageEncryptorProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<UserAttributeUploadWorker> create(
      Provider<AnalyticsDao> analyticsDaoProvider, Provider<StorageEncryptor> storageEncryptorProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new UserAttributeUploadWorker_MembersInjector(analyticsDaoProvider, storageEncryptorProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(UserAttributeUploadWorker instance) {
    // Every call fetches values anew, so injecting the same worker twice overwrites all three
    // fields.
    injectAnalyticsDao(instance, analyticsDaoProvider.get());
    injectMStorageEncryptor(instance, storageEncryptorProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * These static setters let generated components inject a value they already hold; the annotation
   * string names the exact field each one writes.
   */
  @InjectedFieldSignature("com.zenrivio.android.analytics.utils.UserAttributeUploadWorker.analyticsDao")
  public static void injectAnalyticsDao(UserAttributeUploadWorker instance,
      AnalyticsDao analyticsDao) {
    instance.analyticsDao = analyticsDao;
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.utils.UserAttributeUploadWorker.mStorageEncryptor")
  public static void injectMStorageEncryptor(UserAttributeUploadWorker instance,
      StorageEncryptor mStorageEncryptor) {
    instance.mStorageEncryptor = mStorageEncryptor;
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.utils.UserAttributeUploadWorker.mAppStateManager")
  public static void injectMAppStateManager(UserAttributeUploadWorker instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
