/*
 * Assigns the two injected fields, mFeatureManager and mAppStateManager, on an existing
 * VpnSetupSuccessScreenViewModel. injectMembers fetches one value from each stored provider and
 * routes it through a static setter. The factory calls the same setters itself after constructing
 * the view model, so either path leaves the object in the same state.
 */
package com.zenrivio.vpn.ui.viewmodel;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnSetupSuccessScreenViewModel_MembersInjector implements MembersInjector<VpnSetupSuccessScreenViewModel> {
  private final Provider<FeatureManager> mFeatureManagerProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  public VpnSetupSuccessScreenViewModel_MembersInjector(
      Provider<FeatureManager> mFeatureManagerProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    this.mFeatureManagerProvider = mFeatureManagerProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
  }

  public static MembersInjector<VpnSetupSuccessScreenViewModel> create(
      Provider<FeatureManager> mFeatureManagerProvider,
      Provider<AppStateManager> mAppStateManagerProvider) {
    return new VpnSetupSuccessScreenViewModel_MembersInjector(mFeatureManagerProvider, mAppStateManagerProvider);
  }

  @Override
  public void injectMembers(VpnSetupSuccessScreenViewModel instance) {
    // The feature manager is set before the app state manager, the same order the factory uses;
    // each provider is queried once per call.
    injectMFeatureManager(instance, mFeatureManagerProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.viewmodel.VpnSetupSuccessScreenViewModel.mAppStateManager")
  public static void injectMAppStateManager(VpnSetupSuccessScreenViewModel instance,
      AppStateManager mAppStateManager) {
    // Direct field write without checks; a null from the provider is stored as is, and
    // mFeatureManager below is handled the same way.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.viewmodel.VpnSetupSuccessScreenViewModel.mFeatureManager")
  public static void injectMFeatureManager(VpnSetupSuccessScreenViewModel instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
