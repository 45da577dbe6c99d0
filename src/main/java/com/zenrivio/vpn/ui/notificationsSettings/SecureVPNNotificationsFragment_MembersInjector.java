/*
 * Fills the three dependency fields of a SecureVPNNotificationsFragment from Dagger providers kept
 * since construction. A caller builds the injector with create or the constructor, then calls
 * injectMembers on a fragment. That method asks each provider for a value and passes it to a
 * static setter that writes one field. The static setters need no provider, so a single field can
 * be set directly, for example with a test double.
 */
package com.zenrivio.vpn.ui.notificationsSettings;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SecureVPNNotificationsFragment_MembersInjector implements MembersInjector<SecureVPNNotificationsFragment> {
  /**
   * Supplies the value for the fragment's factory field. get is called on it once for every
   * injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public SecureVPNNotificationsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.factoryProvider = factoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<SecureVPNNotificationsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new SecureVPNNotificationsFragment_MembersInjector(factoryProvider, appStateManagerProvider, permissionUtilsProvider);
  }

  @Override
  public void injectMembers(SecureVPNNotificationsFragment instance) {
    // The three fields are written in this fixed order. If one provider's get throws, the fields
    // written before it keep their new values and the later ones are left as they were.
    injectFactory(instance, factoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.notificationsSettings.SecureVPNNotificationsFragment.factory")
  public static void injectFactory(SecureVPNNotificationsFragment instance,
      ViewModelProvider.Factory factory) {
    // Assigns the field directly, so the fragment's factory field must be visible within this
    // package. The value is stored as given, with no null check.
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.notificationsSettings.SecureVPNNotificationsFragment.mAppStateManager")
  public static void injectMAppStateManager(SecureVPNNotificationsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.notificationsSettings.SecureVPNNotificationsFragment.mPermissionUtils")
  public static void injectMPermissionUtils(SecureVPNNotificationsFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }
}
