/*
 * Fills the two injected fields of NotificationsPermissionBottomSheet, its PermissionUtils and its
 * AppStateManager, from providers. injectMembers draws one value from each provider and writes
 * them through the two static setters, PermissionUtils first. The setters are public and static,
 * so a caller holding ready values can set either field without building this injector.
 */
package com.zenrivio.notification.permissions;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsPermissionBottomSheet_MembersInjector implements MembersInjector<NotificationsPermissionBottomSheet> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NotificationsPermissionBottomSheet_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<NotificationsPermissionBottomSheet> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NotificationsPermissionBottomSheet_MembersInjector(permissionUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsPermissionBottomSheet instance) {
    // No superclass injector is called here, so this path sets only these two fields.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.notification.permissions.NotificationsPermissionBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(NotificationsPermissionBottomSheet instance,
      AppStateManager mAppStateManager) {
    // Direct field write: mAppStateManager must be visible from this package for this to compile.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.notification.permissions.NotificationsPermissionBottomSheet.mPermissionUtils")
  public static void injectMPermissionUtils(NotificationsPermissionBottomSheet instance,
      PermissionUtils mPermissionUtils) {
    // Same pattern as above: mPermissionUtils is assigned directly, with no null check, so a null
    // from the provider would be stored as is.
    instance.mPermissionUtils = mPermissionUtils;
  }
}
