/*
 * Fills three fields of WiFiScanInfoFragment, a view-model factory, PermissionUtils and
 * AppStateManager, from providers kept at construction. injectMembers takes one value from each
 * provider per call and passes it to the matching static setter, which can also be used alone.
 */
package com.zenrivio.safewifi.ui.fragment;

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
public final class WiFiScanInfoFragment_MembersInjector implements MembersInjector<WiFiScanInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Stores the providers only, so values are fetched when injectMembers runs, not here.
   */
  public WiFiScanInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<WiFiScanInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Forwards the providers in constructor order.
    return new WiFiScanInfoFragment_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(WiFiScanInfoFragment instance) {
    // Order is factory, permission utilities, then app state. A throwing provider leaves the later
    // fields as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WiFiScanInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(WiFiScanInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WiFiScanInfoFragment.mPermissionUtils")
  public static void injectMPermissionUtils(WiFiScanInfoFragment instance,
      PermissionUtils mPermissionUtils) {
    // Direct assignment; the field needs package-level visibility or wider.
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WiFiScanInfoFragment.mAppStateManager")
  public static void injectMAppStateManager(WiFiScanInfoFragment instance,
      AppStateManager mAppStateManager) {
    // Final write of the injection pass.
    instance.mAppStateManager = mAppStateManager;
  }
}
