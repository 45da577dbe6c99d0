/*
 * Injects five dependencies into a WifiSettingFragment. The injector keeps one Provider per
 * dependency and reads none of them until injectMembers runs. That method calls get() on every
 * provider and hands each value to a static inject method, which assigns a single fragment field.
 * Since the fields are written directly from this package they cannot be private, and they stay at
 * their defaults until injection is done.
 */
package com.zenrivio.safewifi.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WifiSettingFragment_MembersInjector implements MembersInjector<WifiSettingFragment> {
  /**
   * Final references fixed by the constructor. Declaration order follows the constructor
   * parameters and the injectMembers call order.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  /**
   * Stores the providers without checking them. A null provider shows up as a NullPointerException
   * only once injectMembers calls get() on it.
   */
  public WifiSettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  /**
   * Static factory that forwards to the constructor. Every Provider parameter has its own type
   * argument, so the compiler rejects arguments passed in the wrong order.
   */
  public static MembersInjector<WifiSettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new WifiSettingFragment_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, appStateManagerProvider, subscriptionProvider, productSettingsProvider);
  }

  /**
   * Assigns viewModelFactory first and mProductSettings last. A get() that throws leaves the
   * fragment with only the fields before it set. Each call fetches all five providers again, so
   * whether objects are reused depends on their bindings.
   */
  @Override
  public void injectMembers(WifiSettingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  /**
   * The annotation gives the fully qualified field written below, and it must keep naming that
   * same field.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiSettingFragment.viewModelFactory")
  public static void injectViewModelFactory(WifiSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment with no validation. A null factory is stored as is, and a null instance
    // throws a NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiSettingFragment.mPermissionUtils")
  public static void injectMPermissionUtils(WifiSettingFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiSettingFragment.mAppStateManager")
  public static void injectMAppStateManager(WifiSettingFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiSettingFragment.mSubscription")
  public static void injectMSubscription(WifiSettingFragment instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiSettingFragment.mProductSettings")
  public static void injectMProductSettings(WifiSettingFragment instance,
      ProductSettings mProductSettings) {
    // Like every setter here, a repeated call simply overwrites the previous mProductSettings.
    instance.mProductSettings = mProductSettings;
  }
}
