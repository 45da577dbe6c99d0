/*
 * Assigns the four injected fields of an existing VpnSetupSuccessScreen: the view model factory,
 * permission utils, app state manager and feature manager. One Provider is kept per field. Each
 * injectMembers call asks every Provider for a value and passes it to a static setter, which
 * writes the field directly. The static setters can also be called alone to set one field without
 * building an injector. Because the setters write the fields directly, those fields must be
 * reachable from this package.
 */
package com.zenrivio.vpn.ui.setupvpn;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnSetupSuccessScreen_MembersInjector implements MembersInjector<VpnSetupSuccessScreen> {
  /**
   * Providers are stored rather than values, so each dependency is requested only when
   * injectMembers runs. Whether repeated calls yield the same object depends on how the Provider
   * is bound.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Providers are stored without null checks; a null Provider only fails with a
   * NullPointerException when injectMembers calls get on it.
   */
  public VpnSetupSuccessScreen_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<VpnSetupSuccessScreen> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new VpnSetupSuccessScreen_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(VpnSetupSuccessScreen instance) {
    // Fields are set in this order, each right after its own Provider.get. If a later get throws,
    // the fields set before it stay assigned and the rest keep their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * The annotation names the target field in full. The setter does no check, so a null argument
   * simply leaves the field null.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupSuccessScreen.viewModelFactory")
  public static void injectViewModelFactory(VpnSetupSuccessScreen instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupSuccessScreen.mPermissionUtils")
  public static void injectMPermissionUtils(VpnSetupSuccessScreen instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupSuccessScreen.mAppStateManager")
  public static void injectMAppStateManager(VpnSetupSuccessScreen instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupSuccessScreen.mFeatureManager")
  public static void injectMFeatureManager(VpnSetupSuccessScreen instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
