/*
 * Supplies all nine injectable fields of a MyAccountFragment, from its ViewModel factory to its
 * state, purchase, subscription, settings and phone helpers, using providers captured when the
 * injector is made. injectMembers is the only place values are fetched. It walks the providers in
 * declaration order, calls get once on each and hands the result to a static setter that assigns
 * the field directly. Each setter is public and static, so one dependency can be set without the
 * others. The injector keeps no per-fragment state, so one instance can serve any number of
 * fragments.
 */
package com.android.mcafee.usermanagement.myaccount;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.purchase.Purchase;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  /**
   * Every field here holds a provider rather than a value, so no dependency is obtained until a
   * fragment is actually injected. Whether each call gets a fresh or a shared object is decided by
   * the binding behind the provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  private final Provider<Purchase> purchaseProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<FlowStateManager> mFlowStateManagerProvider;

  private final Provider<LedgerManager> mLedgerManagerProvider;

  private final Provider<ConfigManager> mConfigManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * Stores the nine providers exactly as given, with no null checks, and calls none of them.
   */
  public MyAccountFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<Purchase> purchaseProvider, Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FlowStateManager> mFlowStateManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ConfigManager> mConfigManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
    this.purchaseProvider = purchaseProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.mFlowStateManagerProvider = mFlowStateManagerProvider;
    this.mLedgerManagerProvider = mLedgerManagerProvider;
    this.mConfigManagerProvider = mConfigManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<MyAccountFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> mAppStateManagerProvider, Provider<Purchase> purchaseProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FlowStateManager> mFlowStateManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ConfigManager> mConfigManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // Passes the providers through in the constructor's parameter order. All nine provider types
    // differ, so a misordered argument would not compile.
    return new MyAccountFragment_MembersInjector(viewModelFactoryProvider, mAppStateManagerProvider, purchaseProvider, subscriptionProvider, productSettingsProvider, mFlowStateManagerProvider, mLedgerManagerProvider, mConfigManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    // The nine assignments run strictly in this order. If a provider throws, say the ledger one,
    // the first six fields are already set and the last three keep their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
    injectPurchase(instance, purchaseProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
    injectProductSettings(instance, productSettingsProvider.get());
    injectMFlowStateManager(instance, mFlowStateManagerProvider.get());
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
    injectMConfigManager(instance, mConfigManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.MyAccountFragment.viewModelFactory")
  public static void injectViewModelFactory(MyAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.MyAccountFragment.mAppStateManager")
  public static void injectMAppStateManager(MyAccountFragment instance, AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.MyAccountFragment.purchase")
  public static void injectPurchase(MyAccountFragment instance, Purchase purchase) {
    // This is a plain field assignment: the fragment gets the exact object the provider returned,
    // and any value set earlier is replaced.
    instance.purchase = purchase;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.MyAccountFragment.subscription")
  public static void injectSubscription(MyAccountFragment instance, Subscription subscription) {
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.MyAccountFragment.productSettings")
  public static void injectProductSettings(MyAccountFragment instance,
      ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.MyAccountFragment.mFlowStateManager")
  public static void injectMFlowStateManager(MyAccountFragment instance,
      FlowStateManager mFlowStateManager) {
    instance.mFlowStateManager = mFlowStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.MyAccountFragment.mLedgerManager")
  public static void injectMLedgerManager(MyAccountFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.MyAccountFragment.mConfigManager")
  public static void injectMConfigManager(MyAccountFragment instance,
      ConfigManager mConfigManager) {
    // There is no null check, so a provider that returns null leaves the field null.
    instance.mConfigManager = mConfigManager;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.MyAccountFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(MyAccountFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
