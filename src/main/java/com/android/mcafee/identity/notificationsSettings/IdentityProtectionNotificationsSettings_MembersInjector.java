/*
 * Fills in the injected fields of an existing IdentityProtectionNotificationsSettings instance.
 * injectMembers reads one value from each provider and writes them through the static setters,
 * factory first and then mPermissionUtils. The setters assign the fields directly, so those fields
 * must be reachable from this package and must not be final. Until injectMembers runs, the fields
 * hold whatever the class itself gave them, so any code that depends on them must run afterwards.
 */
package com.android.mcafee.identity.notificationsSettings;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdentityProtectionNotificationsSettings_MembersInjector implements MembersInjector<IdentityProtectionNotificationsSettings> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public IdentityProtectionNotificationsSettings_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.factoryProvider = factoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<IdentityProtectionNotificationsSettings> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new IdentityProtectionNotificationsSettings_MembersInjector(factoryProvider, permissionUtilsProvider);
  }

  @Override
  public void injectMembers(IdentityProtectionNotificationsSettings instance) {
    // Each call asks both providers again, so injecting the same instance twice can replace both
    // fields with different objects.
    injectFactory(instance, factoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  /**
   * The annotation records the full name of the target field; the setter itself is a plain
   * assignment and can be called on its own.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.notificationsSettings.IdentityProtectionNotificationsSettings.factory")
  public static void injectFactory(IdentityProtectionNotificationsSettings instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.android.mcafee.identity.notificationsSettings.IdentityProtectionNotificationsSettings.mPermissionUtils")
  public static void injectMPermissionUtils(IdentityProtectionNotificationsSettings instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }
}
