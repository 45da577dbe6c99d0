/*
 * Supplies a LocationPermissionSetupScreen with its ViewModel factory, PermissionUtils and
 * AppStateManager. The three providers passed to create or the constructor are kept unchanged for
 * the life of the injector. injectMembers draws one value from each, in a fixed order, and writes
 * it through a static per-field setter. Callers that already hold a value can skip the providers
 * and call the setter for that field alone.
 */
package com.zenrivio.vpn.ui.setupvpn;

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
public final class LocationPermissionSetupScreen_MembersInjector implements MembersInjector<LocationPermissionSetupScreen> {
  /**
   * Gives the value for the screen's viewModelFactory field. It is read only inside injectMembers.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public LocationPermissionSetupScreen_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<LocationPermissionSetupScreen> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new LocationPermissionSetupScreen_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(LocationPermissionSetupScreen instance) {
    // The order is factory, permission helper, state manager. A failing get leaves the earlier
    // fields assigned and the later fields untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.LocationPermissionSetupScreen.viewModelFactory")
  public static void injectViewModelFactory(LocationPermissionSetupScreen instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.LocationPermissionSetupScreen.mPermissionUtils")
  public static void injectMPermissionUtils(LocationPermissionSetupScreen instance,
      PermissionUtils mPermissionUtils) {
    // Stores the argument directly in the screen's package-visible field. A null argument is
    // stored as null.
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.LocationPermissionSetupScreen.mAppStateManager")
  public static void injectMAppStateManager(LocationPermissionSetupScreen instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
