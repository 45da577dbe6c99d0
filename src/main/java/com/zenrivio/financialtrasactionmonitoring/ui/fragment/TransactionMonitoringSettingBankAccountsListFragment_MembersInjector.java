/*
 * Fills three injected fields of TransactionMonitoringSettingBankAccountsListFragment: a
 * view-model factory, an AppStateManager and a CommonPhoneUtils. The providers given to create or
 * the constructor are stored. injectMembers asks each one for a value and passes it to a static
 * setter that writes the field directly. The injector keeps no state beyond the three providers,
 * so one instance can serve any number of fragments.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransactionMonitoringSettingBankAccountsListFragment_MembersInjector implements MembersInjector<TransactionMonitoringSettingBankAccountsListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * The constructor only stores the providers and fetches nothing. A provider that cannot supply a
   * value fails in injectMembers, not here.
   */
  public TransactionMonitoringSettingBankAccountsListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<TransactionMonitoringSettingBankAccountsListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new TransactionMonitoringSettingBankAccountsListFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(TransactionMonitoringSettingBankAccountsListFragment instance) {
    // Fetched in order: factory, state manager, phone utils. A provider that throws leaves its own
    // field and every field after it unset.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingBankAccountsListFragment.mViewModelFactory")
  public static void injectMViewModelFactory(
      TransactionMonitoringSettingBankAccountsListFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // This overwrites any value already in the field. Injecting the same fragment twice replaces
    // the reference with a new provider result.
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingBankAccountsListFragment.mAppStateManager")
  public static void injectMAppStateManager(
      TransactionMonitoringSettingBankAccountsListFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingBankAccountsListFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(
      TransactionMonitoringSettingBankAccountsListFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
