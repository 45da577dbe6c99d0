/*
 * Sets five dependencies on a TrustedWifiListFragment once it exists: an AppStateManager, a
 * ViewModelProvider.Factory, an AppLocalStateManager, a FeatureManager and a PermissionUtils. The
 * injector only keeps one Provider for each. injectMembers asks every Provider for a value in that
 * order and passes it to a matching static setter, which writes the fragment field directly.
 * Because the setters are public and static, one field can also be set on its own without building
 * the injector.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrustedWifiListFragment_MembersInjector implements MembersInjector<TrustedWifiListFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Fetched last, after the four other fields are already in place.
   */
  private final Provider<PermissionUtils> permissionUtilsProvider;

  /**
   * Stores the Providers without calling them, so constructing the injector creates none of the
   * five dependencies.
   */
  public TrustedWifiListFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector typed as
   * MembersInjector<TrustedWifiListFragment>.
   */
  public static MembersInjector<TrustedWifiListFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new TrustedWifiListFragment_MembersInjector(appStateManagerProvider, viewModelFactoryProvider, appLocalStateManagerProvider, featureManagerProvider, permissionUtilsProvider);
  }

  @Override
  public void injectMembers(TrustedWifiListFragment instance) {
    // Injection is strictly sequential. For example, if featureManagerProvider.get throws,
    // mStateManager, viewModelFactory and mAppLocalStateManager are already set, while
    // mFeatureManager and permissionUtils keep their previous values. Calling injectMembers twice
    // replaces all five fields with whatever the Providers return the second time.
    injectMStateManager(instance, appStateManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiListFragment.mStateManager")
  public static void injectMStateManager(TrustedWifiListFragment instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiListFragment.viewModelFactory")
  public static void injectViewModelFactory(TrustedWifiListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiListFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(TrustedWifiListFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiListFragment.mFeatureManager")
  public static void injectMFeatureManager(TrustedWifiListFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * Each setter writes the field unconditionally, so a null argument replaces any existing value
   * with null.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustedWifiListFragment.permissionUtils")
  public static void injectPermissionUtils(TrustedWifiListFragment instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}
