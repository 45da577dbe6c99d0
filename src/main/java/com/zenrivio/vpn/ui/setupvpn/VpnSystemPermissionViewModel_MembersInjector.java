/*
 * Assigns three injected fields of an existing VpnSystemPermissionViewModel: the user info
 * provider, feature manager and VPN data manager. injectMembers pulls a value from each stored
 * Provider and passes it to the matching static setter. VpnSystemPermissionViewModel_Factory calls
 * those same setters right after construction, so both paths set the fields the same way. The
 * setters write the fields directly, so the fields must be reachable from this package.
 */
package com.zenrivio.vpn.ui.setupvpn;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.zenrivio.vpn.data.VpnDataManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnSystemPermissionViewModel_MembersInjector implements MembersInjector<VpnSystemPermissionViewModel> {
  /**
   * One Provider per injected field. Values are only requested when injectMembers runs, never in
   * the constructor.
   */
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<VpnDataManager> vpnDataManagerProvider;

  /**
   * The Providers are stored unchecked. A null one fails only when its get is called.
   */
  public VpnSystemPermissionViewModel_MembersInjector(
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<VpnDataManager> vpnDataManagerProvider) {
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.vpnDataManagerProvider = vpnDataManagerProvider;
  }

  public static MembersInjector<VpnSystemPermissionViewModel> create(
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<VpnDataManager> vpnDataManagerProvider) {
    return new VpnSystemPermissionViewModel_MembersInjector(userInfoProviderProvider, featureManagerProvider, vpnDataManagerProvider);
  }

  @Override
  public void injectMembers(VpnSystemPermissionViewModel instance) {
    // Fields are set in this order, each right after its own Provider.get. An exception from a
    // later Provider leaves the earlier fields already assigned.
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMVpnDatamanager(instance, vpnDataManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSystemPermissionViewModel.userInfoProvider")
  public static void injectUserInfoProvider(VpnSystemPermissionViewModel instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSystemPermissionViewModel.mFeatureManager")
  public static void injectMFeatureManager(VpnSystemPermissionViewModel instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * The annotation and the setter use the field name mVpnDatamanager exactly as spelled. Renaming
   * the field requires changing both, and the call in the factory.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSystemPermissionViewModel.mVpnDatamanager")
  public static void injectMVpnDatamanager(VpnSystemPermissionViewModel instance,
      VpnDataManager mVpnDatamanager) {
    instance.mVpnDatamanager = mVpnDatamanager;
  }
}
