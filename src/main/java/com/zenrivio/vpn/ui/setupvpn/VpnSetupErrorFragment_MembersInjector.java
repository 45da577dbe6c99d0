/*
 * Gives a VpnSetupErrorFragment its ViewModel factory and AppStateManager, taken from two
 * providers kept by the injector. injectMembers fetches the factory first and the state manager
 * second, and writes each through its own static setter.
 */
package com.zenrivio.vpn.ui.setupvpn;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnSetupErrorFragment_MembersInjector implements MembersInjector<VpnSetupErrorFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VpnSetupErrorFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<VpnSetupErrorFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnSetupErrorFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(VpnSetupErrorFragment instance) {
    // Running injectMembers again on the same fragment replaces both fields with new provider
    // results.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupErrorFragment.viewModelFactory")
  public static void injectViewModelFactory(VpnSetupErrorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetupErrorFragment.mAppStateManager")
  public static void injectMAppStateManager(VpnSetupErrorFragment instance,
      AppStateManager mAppStateManager) {
    // A direct assignment with no check, so the fragment's field must be visible within this
    // package.
    instance.mAppStateManager = mAppStateManager;
  }
}
