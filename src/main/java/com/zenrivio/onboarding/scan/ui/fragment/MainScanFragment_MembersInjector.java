/*
 * Populates six dependency fields of a MainScanFragment from providers captured by the constructor
 * or by create, which takes them in the same order. Each injectMembers call draws one value from
 * every provider in a fixed order. It routes each value through a matching static setter, and that
 * setter does a single direct field assignment. The fragment itself is never read here, only
 * written.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainScanFragment_MembersInjector implements MembersInjector<MainScanFragment> {
  // All six provider fields are final and set once, so one injector reuses the same providers for
  // every fragment it injects.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // The providers are stored without null checks. A null one shows up only as a
  // NullPointerException when injectMembers reaches its get() call.
  public MainScanFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<MainScanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Forwards all six providers in the constructor's declared order. Each call to create builds a
    // new injector.
    return new MainScanFragment_MembersInjector(viewModelFactoryProvider, appLocalStateManagerProvider, permissionUtilsProvider, appStateManagerProvider, productSettingsProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(MainScanFragment instance) {
    // Values are fetched and assigned one at a time. For example, if the fourth get() (for
    // AppStateManager) throws, the factory, AppLocalStateManager and PermissionUtils fields are
    // already set, while ProductSettings and FeatureManager keep their earlier values.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  // InjectedFieldSignature records the fully qualified field that this setter writes.
  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.MainScanFragment.mViewModelFactory")
  public static void injectMViewModelFactory(MainScanFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Every setter in this class assigns a MainScanFragment field directly. This requires those
    // fields to be non-private, and none of the setters checks the value for null.
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.MainScanFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(MainScanFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.MainScanFragment.mPermissionUtils")
  public static void injectMPermissionUtils(MainScanFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.MainScanFragment.mAppStateManager")
  public static void injectMAppStateManager(MainScanFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.MainScanFragment.mProductSettings")
  public static void injectMProductSettings(MainScanFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  // Written last by injectMembers.
  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.MainScanFragment.mFeatureManager")
  public static void injectMFeatureManager(MainScanFragment instance,
      FeatureManager mFeatureManager) {
    // Once injectMembers returns normally, all six fields hold the values their providers returned
    // during that call.
    instance.mFeatureManager = mFeatureManager;
  }
}
