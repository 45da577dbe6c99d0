/*
 * Populates five fields of a SubscriptionDetailFragment: a ViewModelProvider.Factory,
 * AppStateManager, LedgerManager, CommonPhoneUtils and ProductSettings. The injector holds one
 * provider per field, set once in the constructor or create. Each call to injectMembers resolves
 * all five in a fixed order and passes every value to a static setter that assigns the fragment
 * field directly. Nothing is cached, so two injections may receive different instances if the
 * providers do not share them.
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
public final class SubscriptionDetailFragment_MembersInjector implements MembersInjector<SubscriptionDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The parameter order here differs from ComparePlanFragment_MembersInjector: app state comes
   * second, before ledger, phone utils and product settings.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public SubscriptionDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  /**
   * Positional like the constructor: factory, app state, ledger, phone utils, product settings.
   * The generic types stop mismatched providers from compiling.
   */
  public static MembersInjector<SubscriptionDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new SubscriptionDetailFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, ledgerManagerProvider, commonPhoneUtilsProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailFragment instance) {
    // Writes run factory, app state, ledger, phone utils, product settings. For example, a failure
    // in commonPhoneUtilsProvider.get() leaves the first three fields assigned and
    // commonPhoneUtils and mProductSettings as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  /**
   * Static and public so one field can be set without the other four providers; the annotation
   * names the field that is assigned.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(SubscriptionDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionDetailFragment.mAppStateManager")
  public static void injectMAppStateManager(SubscriptionDetailFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionDetailFragment.mLedgerManager")
  public static void injectMLedgerManager(SubscriptionDetailFragment instance,
      LedgerManager mLedgerManager) {
    // The LedgerManager from the provider is stored without any check; the field must stay visible
    // to this package.
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionDetailFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(SubscriptionDetailFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionDetailFragment.mProductSettings")
  public static void injectMProductSettings(SubscriptionDetailFragment instance,
      ProductSettings mProductSettings) {
    // Last assignment in injectMembers, so mProductSettings is the field most likely left unset
    // when an earlier provider fails.
    instance.mProductSettings = mProductSettings;
  }
}
