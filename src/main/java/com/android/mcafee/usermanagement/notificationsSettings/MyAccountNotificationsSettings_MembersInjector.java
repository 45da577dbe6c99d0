/*
 * Sets two fields on an existing MyAccountNotificationsSettings instance: a
 * ViewModelProvider.Factory and a PermissionUtils helper. injectMembers resolves each provider
 * once per call, injecting the factory first and the permission helper second. Each static setter
 * writes exactly one field, so the setters can also be called on their own with chosen values.
 */
package com.android.mcafee.usermanagement.notificationsSettings;

import androidx.lifecycle.ViewModelProvider;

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
public final class MyAccountNotificationsSettings_MembersInjector implements MembersInjector<MyAccountNotificationsSettings> {
  // The provider names do not match the target fields: this provider feeds the field named
  // factory, and the permission provider feeds mPermissionUtils, as the InjectedFieldSignature
  // annotations below record.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public MyAccountNotificationsSettings_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<MyAccountNotificationsSettings> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new MyAccountNotificationsSettings_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider);
  }

  @Override
  public void injectMembers(MyAccountNotificationsSettings instance) {
    // The two setters run in a fixed order, and each one asks its provider again, so repeating
    // injectMembers replaces both fields with new provider results.
    injectFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.notificationsSettings.MyAccountNotificationsSettings.factory")
  public static void injectFactory(MyAccountNotificationsSettings instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.notificationsSettings.MyAccountNotificationsSettings.mPermissionUtils")
  public static void injectMPermissionUtils(MyAccountNotificationsSettings instance,
      PermissionUtils mPermissionUtils) {
    // As in the factory setter, the value is written with no null check, and the field must be
    // non-private for this direct assignment to compile.
    instance.mPermissionUtils = mPermissionUtils;
  }
}
