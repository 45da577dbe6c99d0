/*
 * Fills four fields of a ChildSubscriptionExpiredFragment: its ViewModelProvider.Factory,
 * CommonPhoneUtils, LedgerManager and ConfigManager. The values come from Provider objects
 * captured when the injector is built. A caller gets the injector from create or the constructor,
 * then passes each fragment to injectMembers. That method pulls one value per provider and hands
 * it to a matching static setter, which writes it straight into the fragment.
 */
package com.zenrivio.billingui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ChildSubscriptionExpiredFragment_MembersInjector implements MembersInjector<ChildSubscriptionExpiredFragment> {
  /**
   * The Provider is kept instead of a resolved value, so each injectMembers call asks get() again;
   * whether two fragments end up sharing one factory depends on how the provider is bound.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public ChildSubscriptionExpiredFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<ChildSubscriptionExpiredFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<LedgerManager> ledgerManagerProvider, Provider<ConfigManager> configManagerProvider) {
    return new ChildSubscriptionExpiredFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, ledgerManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(ChildSubscriptionExpiredFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Public and static so a single field can be set without building the whole injector; the
   * annotation names the exact fragment field written here.
   */
  @InjectedFieldSignature("com.zenrivio.billingui.fragment.ChildSubscriptionExpiredFragment.viewModelFactory")
  public static void injectViewModelFactory(ChildSubscriptionExpiredFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.ChildSubscriptionExpiredFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(ChildSubscriptionExpiredFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.ChildSubscriptionExpiredFragment.mLedgerManager")
  public static void injectMLedgerManager(ChildSubscriptionExpiredFragment instance,
      LedgerManager mLedgerManager) {
    // The value is stored as returned, with no check; the direct write means mLedgerManager must
    // stay visible to this package.
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.ChildSubscriptionExpiredFragment.mConfigManager")
  public static void injectMConfigManager(ChildSubscriptionExpiredFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
