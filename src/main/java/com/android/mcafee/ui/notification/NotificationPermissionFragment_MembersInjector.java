/*
 * Injects an AppStateManager, an AppLocalStateManager and ProductSettings into the notification
 * permission fragment. The three providers are fixed at construction. Each injectMembers call
 * resolves them one after another and routes each value through its own public static setter,
 * which assigns the fragment field directly. The static setters also let a component set an
 * individual field without going through a provider.
 */
package com.android.mcafee.ui.notification;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationPermissionFragment_MembersInjector implements MembersInjector<NotificationPermissionFragment> {
  /**
   * These are held for the injector's lifetime and read only inside injectMembers, once per
   * injection.
   */
  private final Provider<AppStateManager> mAppStateManagerProvider;

  private final Provider<AppLocalStateManager> mAppLocalStateManagerProvider;

  private final Provider<ProductSettings> mProductSettingsProvider;

  public NotificationPermissionFragment_MembersInjector(
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<AppLocalStateManager> mAppLocalStateManagerProvider,
      Provider<ProductSettings> mProductSettingsProvider) {
    this.mAppStateManagerProvider = mAppStateManagerProvider;
    this.mAppLocalStateManagerProvider = mAppLocalStateManagerProvider;
    this.mProductSettingsProvider = mProductSettingsProvider;
  }

  public static MembersInjector<NotificationPermissionFragment> create(
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<AppLocalStateManager> mAppLocalStateManagerProvider,
      Provider<ProductSettings> mProductSettingsProvider) {
    // The argument order matches the constructor exactly: app state, then local state, then
    // product settings.
    return new NotificationPermissionFragment_MembersInjector(mAppStateManagerProvider, mAppLocalStateManagerProvider, mProductSettingsProvider);
  }

  @Override
  public void injectMembers(NotificationPermissionFragment instance) {
    // The order of resolution follows the field declarations. A failure in a later provider leaves
    // the earlier fields already assigned on the fragment.
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
    injectMAppLocalStateManager(instance, mAppLocalStateManagerProvider.get());
    injectMProductSettings(instance, mProductSettingsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.notification.NotificationPermissionFragment.mAppStateManager")
  public static void injectMAppStateManager(NotificationPermissionFragment instance,
      AppStateManager mAppStateManager) {
    // This is a direct field assignment, so the field must be non-private and visible within this
    // package.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.notification.NotificationPermissionFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(NotificationPermissionFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    // The value is stored exactly as the provider returned it, with no null check or copy here.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.notification.NotificationPermissionFragment.mProductSettings")
  public static void injectMProductSettings(NotificationPermissionFragment instance,
      ProductSettings mProductSettings) {
    // This is the final setter for this fragment. After it, all three injected fields have been
    // written for the current instance.
    instance.mProductSettings = mProductSettings;
  }
}
