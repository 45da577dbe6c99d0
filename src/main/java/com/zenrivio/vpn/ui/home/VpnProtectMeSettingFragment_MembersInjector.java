/*
 * Injects three fields into a VpnProtectMeSettingFragment: its view model factory, a
 * PermissionUtils and an AppStateManager. The injector keeps one Provider per field, passed in
 * that order to create or the constructor. injectMembers fetches a value from each Provider and
 * writes it through the matching static method. Those static methods can also be called singly
 * when a caller wants to set one dependency without the others.
 */
package com.zenrivio.vpn.ui.home;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VpnProtectMeSettingFragment_MembersInjector implements MembersInjector<VpnProtectMeSettingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  // Each argument has its own Provider type, so mixing up the order is a compile error rather than
  // a wrong wiring.
  public VpnProtectMeSettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<VpnProtectMeSettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new VpnProtectMeSettingFragment_MembersInjector(viewModelFactoryProvider, mPermissionUtilsProvider, mAppStateManagerProvider);
  }

  // Values are fetched and written one at a time in this order. An exception from a later Provider
  // leaves the earlier fields already assigned.
  @Override
  public void injectMembers(VpnProtectMeSettingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, mPermissionUtilsProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnProtectMeSettingFragment.viewModelFactory")
  public static void injectViewModelFactory(VpnProtectMeSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // This method assigns the fragment field directly, so mPermissionUtils must be reachable from
  // this package. The signature string must match the field's name.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnProtectMeSettingFragment.mPermissionUtils")
  public static void injectMPermissionUtils(VpnProtectMeSettingFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  // The same AppStateManager type is also injected into other VPN screens. Sharing one object
  // depends on the binding's scope, not on this method.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.VpnProtectMeSettingFragment.mAppStateManager")
  public static void injectMAppStateManager(VpnProtectMeSettingFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
