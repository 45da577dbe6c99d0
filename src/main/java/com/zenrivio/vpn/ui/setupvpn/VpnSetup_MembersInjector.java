/*
 * Assigns the two injected fields of an existing VpnSetup: its view model factory and app state
 * manager. The constructor or create stores one Provider per field. injectMembers takes a value
 * from each Provider and writes it through a static setter. The setters are public and static, so
 * other code can set either field alone.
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
public final class VpnSetup_MembersInjector implements MembersInjector<VpnSetup> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Providers are kept as given. A null Provider is only noticed when injectMembers calls get on
   * it.
   */
  public VpnSetup_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<VpnSetup> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnSetup_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(VpnSetup instance) {
    // The view model factory is assigned before the app state manager. If the first Provider
    // throws, neither field is changed.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetup.viewModelFactory")
  public static void injectViewModelFactory(VpnSetup instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Plain field write with no validation, so a null manager is stored as null.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSetup.mAppStateManager")
  public static void injectMAppStateManager(VpnSetup instance, AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
