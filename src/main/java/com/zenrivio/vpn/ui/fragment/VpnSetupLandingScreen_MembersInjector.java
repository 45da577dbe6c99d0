/*
 * Fills four fields of an existing VpnSetupLandingScreen: its view model factory, permission
 * helper, app state manager and feature manager. The constructor and create only store the four
 * providers. Nothing is read from them until injectMembers runs, and that must happen before the
 * screen uses any of those fields. Each value is then handed to a static setter that assigns the
 * named field directly.
 */
package com.zenrivio.vpn.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Every field is matched by type only, because the qualifier list is empty.
 */
@QualifierMetadata
@DaggerGenerated
public final class VpnSetupLandingScreen_MembersInjector implements MembersInjector<VpnSetupLandingScreen> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  private final Provider<AppStateManager> mStateManagerProvider;

  private final Provider<FeatureManager> mFeatureManagerProvider;

  public VpnSetupLandingScreen_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<AppStateManager> mStateManagerProvider,
      Provider<FeatureManager> mFeatureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
    this.mStateManagerProvider = mStateManagerProvider;
    this.mFeatureManagerProvider = mFeatureManagerProvider;
  }

  public static MembersInjector<VpnSetupLandingScreen> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider,
      Provider<AppStateManager> mStateManagerProvider,
      Provider<FeatureManager> mFeatureManagerProvider) {
    return new VpnSetupLandingScreen_MembersInjector(viewModelFactoryProvider, mPermissionUtilsProvider, mStateManagerProvider, mFeatureManagerProvider);
  }

  @Override
  public void injectMembers(VpnSetupLandingScreen instance) {
    // Order is factory, permissions, state manager, feature manager. Each provider is asked once
    // per call, so injecting the same screen twice replaces all four fields with whatever the
    // providers return the second time. A failure in a later get() leaves the earlier fields
    // already set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, mPermissionUtilsProvider.get());
    injectMStateManager(instance, mStateManagerProvider.get());
    injectMFeatureManager(instance, mFeatureManagerProvider.get());
  }

  /**
   * Callable directly, without a provider, for example to place a test factory on the screen; the
   * annotation names the exact field written.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnSetupLandingScreen.viewModelFactory")
  public static void injectViewModelFactory(VpnSetupLandingScreen instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the mPermissionUtils field; no null check, so a null argument is stored as is.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnSetupLandingScreen.mPermissionUtils")
  public static void injectMPermissionUtils(VpnSetupLandingScreen instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  /**
   * The AppStateManager goes into mStateManager, the field name recorded in the annotation.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnSetupLandingScreen.mStateManager")
  public static void injectMStateManager(VpnSetupLandingScreen instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }

  /**
   * Sets mFeatureManager, the last field injectMembers fills.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VpnSetupLandingScreen.mFeatureManager")
  public static void injectMFeatureManager(VpnSetupLandingScreen instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
