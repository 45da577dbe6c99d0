/*
 * Wires a SubscriptionExpireFragment with a ViewModelProvider.Factory, CommonPhoneUtils,
 * AppStateManager, LedgerManager and ConfigManager, each from a stored provider. Building the
 * injector only captures the providers. injectMembers does the work: it resolves each provider in
 * a set order and hands the value to a static setter that writes the matching fragment field.
 * Those setters can also be called one at a time.
 */
package com.zenrivio.billingui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SubscriptionExpireFragment_MembersInjector implements MembersInjector<SubscriptionExpireFragment> {
  /**
   * Providers are held rather than values, so resolution happens anew for every fragment injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SubscriptionExpireFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Same positional order as the constructor: factory, phone utils, app state, ledger, config.
   */
  public static MembersInjector<SubscriptionExpireFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SubscriptionExpireFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, appStateManagerProvider, ledgerManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionExpireFragment instance) {
    // Fields are filled factory, phone utils, app state, ledger, config. A get() that throws stops
    // the sequence there; e.g. a failure at appStateManagerProvider leaves mAppStateManager,
    // mLedgerManager and mConfigManager unassigned on this call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * The annotation records the fragment field this writes; the method is static so tests or other
   * code can set the factory alone.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionExpireFragment.viewModelFactory")
  public static void injectViewModelFactory(SubscriptionExpireFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionExpireFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(SubscriptionExpireFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionExpireFragment.mAppStateManager")
  public static void injectMAppStateManager(SubscriptionExpireFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionExpireFragment.mLedgerManager")
  public static void injectMLedgerManager(SubscriptionExpireFragment instance,
      LedgerManager mLedgerManager) {
    // Stores the LedgerManager exactly as returned by the provider, with no check.
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.SubscriptionExpireFragment.mConfigManager")
  public static void injectMConfigManager(SubscriptionExpireFragment instance,
      ConfigManager mConfigManager) {
    // Written last, so mConfigManager stays unset if any earlier provider fails during
    // injectMembers.
    instance.mConfigManager = mConfigManager;
  }
}
