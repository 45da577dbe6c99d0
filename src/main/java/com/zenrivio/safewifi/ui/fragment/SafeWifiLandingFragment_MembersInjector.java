/*
 * Fills five fields of SafeWifiLandingFragment from providers stored at construction: a view-model
 * factory, PermissionUtils, AppLocalStateManager, AppStateManager and FeatureManager.
 * injectMembers asks each provider once per call, in a fixed order, and writes each result through
 * a static setter for that field. Each setter is public and static, so one field can be set
 * without the rest.
 */
package com.zenrivio.safewifi.ui.fragment;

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
public final class SafeWifiLandingFragment_MembersInjector implements MembersInjector<SafeWifiLandingFragment> {
  /**
   * Supplies the factory itself, not a view model, so the fragment decides when to build its view
   * models.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Each parameter has its own type, so create and this constructor cannot be called with two
   * providers swapped without a compile error.
   */
  public SafeWifiLandingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<SafeWifiLandingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Passes the providers on unchanged, in constructor order.
    return new SafeWifiLandingFragment_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, appLocalStateManagerProvider, appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(SafeWifiLandingFragment instance) {
    // The factory comes first and the feature manager last. A provider that throws leaves the
    // fields after it untouched and those before it already assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.SafeWifiLandingFragment.viewModelFactory")
  public static void injectViewModelFactory(SafeWifiLandingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write; viewModelFactory must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.SafeWifiLandingFragment.mPermissionUtils")
  public static void injectMPermissionUtils(SafeWifiLandingFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.SafeWifiLandingFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(SafeWifiLandingFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.SafeWifiLandingFragment.mAppStateManager")
  public static void injectMAppStateManager(SafeWifiLandingFragment instance,
      AppStateManager mAppStateManager) {
    // Writes the app state manager after the local state manager, the same order injectMembers
    // uses.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.SafeWifiLandingFragment.mFeatureManager")
  public static void injectMFeatureManager(SafeWifiLandingFragment instance,
      FeatureManager mFeatureManager) {
    // Last of the five writes. Once it returns, every field listed in injectMembers has been
    // assigned from its provider.
    instance.mFeatureManager = mFeatureManager;
  }
}
