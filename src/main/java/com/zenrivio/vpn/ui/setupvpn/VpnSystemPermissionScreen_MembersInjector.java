/*
 * Assigns the two injected fields of an existing VpnSystemPermissionScreen: its view model factory
 * and app state manager. The injector holds one Provider per field. Each injectMembers call
 * requests a value from both and hands each to its static setter, which writes the field directly.
 * The same setters can be called on their own to set one field without building an injector.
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
public final class VpnSystemPermissionScreen_MembersInjector implements MembersInjector<VpnSystemPermissionScreen> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Stores the Providers unchecked. Failures surface only later, when get is called during
   * injectMembers.
   */
  public VpnSystemPermissionScreen_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<VpnSystemPermissionScreen> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnSystemPermissionScreen_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(VpnSystemPermissionScreen instance) {
    // Fields are set in this order, and each Provider is queried just before its field is written.
    // A failure in the second Provider leaves the first field already set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * The annotation records the field's full name. The setter writes whatever it is given,
   * including null.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSystemPermissionScreen.viewModelFactory")
  public static void injectViewModelFactory(VpnSystemPermissionScreen instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.VpnSystemPermissionScreen.mAppStateManager")
  public static void injectMAppStateManager(VpnSystemPermissionScreen instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
