/*
 * Fills eight dependency fields of a VSMMainScanFragment, the largest set among these injectors.
 * The constructor keeps one provider per field; injectMembers walks them in declaration order,
 * calling get on each and passing the result straight to a static setter that assigns one field.
 * The providers are final and are the injector's only state, so it can be reused across fragments,
 * and each call asks the providers again rather than reusing earlier results. The public static
 * setters each write a single field, independent of the providers.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMMainScanFragment_MembersInjector implements MembersInjector<VSMMainScanFragment> {
  // Null providers are accepted here and only fail when injectMembers first calls get on them.
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  private final Provider<Subscription> mSubscriptionProvider;

  private final Provider<ProductSettings> mProductSettingsProvider;

  private final Provider<FeatureManager> mFeatureManagerProvider;

  private final Provider<LedgerManager> mLedgerManagerProvider;

  private final Provider<ConfigManager> mConfigManagerProvider;

  // Parameters line up with the order create forwards them in; since all eight types differ, a
  // mismatch fails to compile rather than wiring the wrong provider.
  public VSMMainScanFragment_MembersInjector(Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<Subscription> mSubscriptionProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<FeatureManager> mFeatureManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ConfigManager> mConfigManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
    this.mSubscriptionProvider = mSubscriptionProvider;
    this.mProductSettingsProvider = mProductSettingsProvider;
    this.mFeatureManagerProvider = mFeatureManagerProvider;
    this.mLedgerManagerProvider = mLedgerManagerProvider;
    this.mConfigManagerProvider = mConfigManagerProvider;
  }

  // Forwards all eight providers unchanged to the constructor and returns the result as the
  // interface type.
  public static MembersInjector<VSMMainScanFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<Subscription> mSubscriptionProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<FeatureManager> mFeatureManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ConfigManager> mConfigManagerProvider) {
    return new VSMMainScanFragment_MembersInjector(permissionUtilsProvider, mViewModelFactoryProvider, mAppStateManagerProvider, mSubscriptionProvider, mProductSettingsProvider, mFeatureManagerProvider, mLedgerManagerProvider, mConfigManagerProvider);
  }

  @Override
  public void injectMembers(VSMMainScanFragment instance) {
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
    injectMSubscription(instance, mSubscriptionProvider.get());
    injectMProductSettings(instance, mProductSettingsProvider.get());
    injectMFeatureManager(instance, mFeatureManagerProvider.get());
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
    injectMConfigManager(instance, mConfigManagerProvider.get());
  }

  // Each setter's annotation string must name the field it assigns, and that field must not be
  // private, because this class writes it directly from the same package.
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMMainScanFragment.mPermissionUtils")
  public static void injectMPermissionUtils(VSMMainScanFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMMainScanFragment.mViewModelFactory")
  public static void injectMViewModelFactory(VSMMainScanFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMMainScanFragment.mAppStateManager")
  public static void injectMAppStateManager(VSMMainScanFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  // Stores whatever the caller passes, null included; nothing here checks the value.
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMMainScanFragment.mSubscription")
  public static void injectMSubscription(VSMMainScanFragment instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMMainScanFragment.mProductSettings")
  public static void injectMProductSettings(VSMMainScanFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMMainScanFragment.mFeatureManager")
  public static void injectMFeatureManager(VSMMainScanFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMMainScanFragment.mLedgerManager")
  public static void injectMLedgerManager(VSMMainScanFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  // Last in the injection order, so through injectMembers it is set only if every earlier provider
  // returned without throwing.
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.VSMMainScanFragment.mConfigManager")
  public static void injectMConfigManager(VSMMainScanFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
