/*
 * Fills four fields of an existing VpnNotificationSettingFragment: its view model factory,
 * permission helper, product settings and app state manager. The constructor and create store one
 * provider per field and read none of them. injectMembers asks each provider for a value in a
 * fixed order and passes it to a static setter that assigns the field directly. It must run after
 * the fragment object exists and before the fragment reads any of those fields.
 */
package com.zenrivio.vpn.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * No qualifiers are listed, so each field is matched by its type only.
 */
@QualifierMetadata
@DaggerGenerated
public final class VpnNotificationSettingFragment_MembersInjector implements MembersInjector<VpnNotificationSettingFragment> {
  /**
   * The providers are only read inside injectMembers; holding them here does no lookup.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  private final Provider<ProductSettings> mProductSettingsProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  public VpnNotificationSettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
    this.mProductSettingsProvider = mProductSettingsProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<VpnNotificationSettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new VpnNotificationSettingFragment_MembersInjector(viewModelFactoryProvider, mPermissionUtilsProvider, mProductSettingsProvider, mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(VpnNotificationSettingFragment instance) {
    // Order is factory, permissions, product settings, state manager. If a later get() throws, the
    // fields before it stay set and the rest keep their earlier values. Repeated calls overwrite
    // all four fields with fresh provider results.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, mPermissionUtilsProvider.get());
    injectMProductSettings(instance, mProductSettingsProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  /**
   * Static, so code with a factory already in hand can set it without any provider.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnNotificationSettingFragment.viewModelFactory")
  public static void injectViewModelFactory(VpnNotificationSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes mPermissionUtils directly; a null argument is stored as is.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnNotificationSettingFragment.mPermissionUtils")
  public static void injectMPermissionUtils(VpnNotificationSettingFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  /**
   * Product settings go into mProductSettings, the field named in the annotation.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnNotificationSettingFragment.mProductSettings")
  public static void injectMProductSettings(VpnNotificationSettingFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  /**
   * Sets mAppStateManager, the last of the four fields injectMembers fills.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnNotificationSettingFragment.mAppStateManager")
  public static void injectMAppStateManager(VpnNotificationSettingFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
