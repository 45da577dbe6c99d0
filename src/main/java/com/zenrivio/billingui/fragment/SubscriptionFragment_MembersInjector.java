/*
 * Supplies a SubscriptionFragment with five dependencies: a ViewModelProvider.Factory,
 * CommonPhoneUtils, ProductSettings, LedgerManager and AppStateManager. The constructor and create
 * only keep the five providers. injectMembers resolves them one after another and assigns each
 * result through a static setter that writes straight into the fragment. The shared state is just
 * the providers, read on every injection.
 */
package com.zenrivio.billingui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  /**
   * Each injectMembers call asks this provider again, so whether fragments share a factory is
   * decided by the provider's binding.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SubscriptionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * Arguments are positional and follow the constructor: factory, phone utils, product settings,
   * ledger, app state.
   */
  public static MembersInjector<SubscriptionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SubscriptionFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, productSettingsProvider, ledgerManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // Order matters only for partial failure: if productSettingsProvider.get() throws,
    // viewModelFactory and commonPhoneUtils are set while mProductSettings, mLedgerManager and
    // mAppStateManager keep their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Static and annotated with the fragment field it fills, so a single field can be injected
   * without the other providers.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionFragment.viewModelFactory")
  public static void injectViewModelFactory(SubscriptionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(SubscriptionFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionFragment.mProductSettings")
  public static void injectMProductSettings(SubscriptionFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionFragment.mLedgerManager")
  public static void injectMLedgerManager(SubscriptionFragment instance,
      LedgerManager mLedgerManager) {
    // The value is assigned unchecked; the direct field write needs mLedgerManager to be visible
    // from this package.
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionFragment.mAppStateManager")
  public static void injectMAppStateManager(SubscriptionFragment instance,
      AppStateManager mAppStateManager) {
    // Final step of injectMembers; once it returns, all five fields hold the values the providers
    // gave for this call.
    instance.mAppStateManager = mAppStateManager;
  }
}
