/*
 * Fills ten dependency fields of a WifiScanResultFragment from Provider objects kept by the
 * injector. Construction only stores the providers. Each injectMembers call fetches one value from
 * every provider through get() and passes it to a static inject method, which assigns exactly one
 * fragment field. The fields are written directly from this package, so they must not be private,
 * and they hold their defaults until injectMembers has run. The static methods can also be called
 * on their own to set a single field without touching the others.
 */
package com.zenrivio.safewifi.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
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
public final class WifiScanResultFragment_MembersInjector implements MembersInjector<WifiScanResultFragment> {
  /**
   * The ten providers are final and fixed at construction. Their declaration order matches the
   * constructor parameters and the call order in injectMembers.
   */
  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The constructor only stores references and performs no null checks. A null provider shows up
   * as a NullPointerException on the first injectMembers call, not here.
   */
  public WifiScanResultFragment_MembersInjector(
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor. Each parameter is a Provider of a different
   * type, so a reordered argument is rejected by the compiler rather than wiring a dependency into
   * the wrong field.
   */
  public static MembersInjector<WifiScanResultFragment> create(
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new WifiScanResultFragment_MembersInjector(appLocalStateManagerProvider, viewModelFactoryProvider, appStateManagerProvider, featureManagerProvider, permissionUtilsProvider, flowStateManagerProvider, subscriptionProvider, productSettingsProvider, ledgerManagerProvider, configManagerProvider);
  }

  /**
   * Runs the ten assignments in a fixed order, starting with mAppLocalStateManager and ending with
   * mConfigManager. If one provider's get() throws, every field assigned before it keeps its new
   * value and the rest stay unset, which leaves the fragment partly injected. Each call fetches
   * afresh from every provider, so repeating injection may replace objects, depending on the
   * bindings behind the providers.
   */
  @Override
  public void injectMembers(WifiScanResultFragment instance) {
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    // This fragment's factory field is named mViewModelFactory, whereas WifiScanFragment and
    // WifiSettingFragment use viewModelFactory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMFlowStateManager(instance, flowStateManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    // The last assignment, so mConfigManager is the only field still unset if any earlier get()
    // throws.
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * The annotation carries the fully qualified name of the field assigned below, and the two must
   * refer to the same field.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(WifiScanResultFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    // Direct field write with no validation. A null dependency is stored unchanged, and a null
    // instance throws a NullPointerException.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mViewModelFactory")
  public static void injectMViewModelFactory(WifiScanResultFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mAppStateManager")
  public static void injectMAppStateManager(WifiScanResultFragment instance,
      AppStateManager mAppStateManager) {
    // Same pattern as every inject method in this class: one unchecked assignment to the field
    // named in the annotation above it.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mFeatureManager")
  public static void injectMFeatureManager(WifiScanResultFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mPermissionUtils")
  public static void injectMPermissionUtils(WifiScanResultFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mFlowStateManager")
  public static void injectMFlowStateManager(WifiScanResultFragment instance,
      FlowStateManager mFlowStateManager) {
    instance.mFlowStateManager = mFlowStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mSubscription")
  public static void injectMSubscription(WifiScanResultFragment instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mProductSettings")
  public static void injectMProductSettings(WifiScanResultFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mLedgerManager")
  public static void injectMLedgerManager(WifiScanResultFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanResultFragment.mConfigManager")
  public static void injectMConfigManager(WifiScanResultFragment instance,
      ConfigManager mConfigManager) {
    // Like the others, this setter neither returns a value nor checks whether mConfigManager was
    // already set. A second call overwrites it.
    instance.mConfigManager = mConfigManager;
  }
}
