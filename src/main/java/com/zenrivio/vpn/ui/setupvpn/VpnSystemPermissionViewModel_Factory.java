/*
 * Builds VpnSystemPermissionViewModel instances in two steps. First, get calls the constructor
 * through newInstance with the application and app state manager. It then sets the user info
 * provider, feature manager and VPN data manager through the static setters of
 * VpnSystemPermissionViewModel_MembersInjector. The constructor therefore runs before this factory
 * sets those three fields. Code in the constructor cannot rely on them.
 */
package com.zenrivio.vpn.ui.setupvpn;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.data.VpnDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VpnSystemPermissionViewModel_Factory implements Factory<VpnSystemPermissionViewModel> {
  /**
   * Only the first two Providers feed the constructor. The other three feed field assignments made
   * after construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<VpnDataManager> vpnDataManagerProvider;

  public VpnSystemPermissionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<VpnDataManager> vpnDataManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.vpnDataManagerProvider = vpnDataManagerProvider;
  }

  @Override
  public VpnSystemPermissionViewModel get() {
    // Construction must come first, because the field setters need an existing instance to write
    // into.
    VpnSystemPermissionViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get());
    // The three field writes follow the same order as the members injector's injectMembers. Each
    // Provider is queried just before its own write.
    VpnSystemPermissionViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProviderProvider.get());
    VpnSystemPermissionViewModel_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    VpnSystemPermissionViewModel_MembersInjector.injectMVpnDatamanager(instance, vpnDataManagerProvider.get());
    // The instance is returned only after all three fields are set. Every Provider is queried anew
    // on each get, so each call yields a new view model.
    return instance;
  }

  public static VpnSystemPermissionViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<VpnDataManager> vpnDataManagerProvider) {
    return new VpnSystemPermissionViewModel_Factory(applicationProvider, appStateManagerProvider, userInfoProviderProvider, featureManagerProvider, vpnDataManagerProvider);
  }

  /**
   * Takes only the constructor arguments. An object built here directly has none of the three
   * injected fields set until someone sets them, for example through the members injector.
   */
  public static VpnSystemPermissionViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new VpnSystemPermissionViewModel(application, appStateManager);
  }
}
