/*
 * Sets seven dependency fields on a ResolveAllThreatSuccessFragment after it exists. The
 * constructor or create captures the Providers once, and none is called until injectMembers. That
 * method gets one value from each and hands it to the matching public static setter for a direct
 * field write. The setters also work on their own, so a single field can be set without building
 * the injector. Each injectMembers call gets every value afresh; sharing between calls is up to
 * the bindings' scopes, not this class.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds nothing but final Provider references, so the same injector serves every fragment instance
 * it is given.
 */
@QualifierMetadata
@DaggerGenerated
public final class ResolveAllThreatSuccessFragment_MembersInjector implements MembersInjector<ResolveAllThreatSuccessFragment> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * No Provider is called here, so a dependency that fails to build fails only later, inside
   * injectMembers.
   */
  public ResolveAllThreatSuccessFragment_MembersInjector(
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface; the behaviour is identical to
   * calling the constructor.
   */
  public static MembersInjector<ResolveAllThreatSuccessFragment> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new ResolveAllThreatSuccessFragment_MembersInjector(featureManagerProvider, appStateManagerProvider, subscriptionProvider, productSettingsProvider, viewModelFactoryProvider, ledgerManagerProvider, configManagerProvider);
  }

  /**
   * Fields are written in this order: FeatureManager, AppStateManager, Subscription,
   * ProductSettings, ViewModelProvider.Factory, LedgerManager, ConfigManager. If, say,
   * subscriptionProvider.get() throws, the first two fields are already set and the last four stay
   * as they were.
   */
  @Override
  public void injectMembers(ResolveAllThreatSuccessFragment instance) {
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    // The factory is stored without a null check, like every other value here.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * The InjectedFieldSignature string must match the real field. The assignment itself needs
   * mFeatureManager to be non-private, so a visibility change in ResolveAllThreatSuccessFragment
   * stops this class compiling.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ResolveAllThreatSuccessFragment.mFeatureManager")
  public static void injectMFeatureManager(ResolveAllThreatSuccessFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ResolveAllThreatSuccessFragment.mAppStateManager")
  public static void injectMAppStateManager(ResolveAllThreatSuccessFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ResolveAllThreatSuccessFragment.mSubscription")
  public static void injectMSubscription(ResolveAllThreatSuccessFragment instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ResolveAllThreatSuccessFragment.mProductSettings")
  public static void injectMProductSettings(ResolveAllThreatSuccessFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ResolveAllThreatSuccessFragment.mViewModelFactory")
  public static void injectMViewModelFactory(ResolveAllThreatSuccessFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ResolveAllThreatSuccessFragment.mLedgerManager")
  public static void injectMLedgerManager(ResolveAllThreatSuccessFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  /**
   * This is the last write of injectMembers; calling it directly replaces only mConfigManager and
   * leaves the other six fields as they were.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.ResolveAllThreatSuccessFragment.mConfigManager")
  public static void injectMConfigManager(ResolveAllThreatSuccessFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
