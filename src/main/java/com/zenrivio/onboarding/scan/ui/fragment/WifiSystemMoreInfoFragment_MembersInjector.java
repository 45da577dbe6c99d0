/*
 * Supplies WifiSystemMoreInfoFragment with four dependencies: app state, product settings,
 * permission utilities and a ViewModel factory. create or the constructor stores one Provider for
 * each. injectMembers then reads each provider once, in that order, and passes the value to the
 * static setter for the matching field. The setters write non-private fields directly and can be
 * called singly, so a caller can set one field without touching the others.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WifiSystemMoreInfoFragment_MembersInjector implements MembersInjector<WifiSystemMoreInfoFragment> {
  /**
   * The provider fields are set once in the constructor and never change, so all injections done
   * by this injector share the same four sources.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WifiSystemMoreInfoFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WifiSystemMoreInfoFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WifiSystemMoreInfoFragment_MembersInjector(appStateManagerProvider, productSettingsProvider, permissionUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WifiSystemMoreInfoFragment instance) {
    // The order here is app state, product settings, permission utilities, then factory, unlike
    // the factory-first order of the other fragment injectors. If a get() throws midway, only the
    // fields before it are updated.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    // The ViewModel factory comes last, so it is assigned only once the three other providers have
    // returned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.WifiSystemMoreInfoFragment.mAppStateManager")
  public static void injectMAppStateManager(WifiSystemMoreInfoFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.WifiSystemMoreInfoFragment.mProductSettings")
  public static void injectMProductSettings(WifiSystemMoreInfoFragment instance,
      ProductSettings mProductSettings) {
    // Stores the reference as given with no null check, so a null from the provider reaches the
    // fragment unchanged.
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.WifiSystemMoreInfoFragment.mPermissionUtils")
  public static void injectMPermissionUtils(WifiSystemMoreInfoFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.WifiSystemMoreInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(WifiSystemMoreInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Replaces any factory already on the fragment, which is also what happens when injectMembers
    // runs a second time.
    instance.viewModelFactory = viewModelFactory;
  }
}
