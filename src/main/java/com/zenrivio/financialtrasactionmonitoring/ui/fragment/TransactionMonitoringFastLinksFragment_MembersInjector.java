/*
 * Fills four injected fields of TransactionMonitoringFastLinksFragment: a ConfigProviderImpl, a
 * view-model factory, an AppStateManager and a CommonPhoneUtils. The four providers passed to
 * create or the constructor are kept as final fields. Each injectMembers call takes one value from
 * every provider and hands it to the matching static setter, which assigns the fragment's field
 * directly. The static setters can also be called on their own, for example to put a test double
 * into a single field.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;
import com.zenrivio.financialtrasactionmonitoring.provider.ConfigProviderImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TransactionMonitoringFastLinksFragment_MembersInjector implements MembersInjector<TransactionMonitoringFastLinksFragment> {
  /**
   * Unlike the other providers here, this one is typed to the concrete ConfigProviderImpl class,
   * so the field it fills has that concrete type.
   */
  private final Provider<ConfigProviderImpl> configProviderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public TransactionMonitoringFastLinksFragment_MembersInjector(
      Provider<ConfigProviderImpl> configProviderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.configProviderProvider = configProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  /**
   * Does the same as the constructor. Because it returns the MembersInjector interface, callers
   * can hold the injector without naming this class.
   */
  public static MembersInjector<TransactionMonitoringFastLinksFragment> create(
      Provider<ConfigProviderImpl> configProviderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new TransactionMonitoringFastLinksFragment_MembersInjector(configProviderProvider, viewModelFactoryProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  /**
   * Values are fetched and assigned one at a time: config, factory, state manager, phone utils. If
   * the third provider throws, configProvider and mViewModelFactory are already set while the last
   * two fields stay null.
   */
  @Override
  public void injectMembers(TransactionMonitoringFastLinksFragment instance) {
    injectConfigProvider(instance, configProviderProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFastLinksFragment.configProvider")
  public static void injectConfigProvider(TransactionMonitoringFastLinksFragment instance,
      ConfigProviderImpl configProvider) {
    // This plain field write needs configProvider to be visible to classes in this package.
    // Passing null just leaves the field null.
    instance.configProvider = configProvider;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFastLinksFragment.mViewModelFactory")
  public static void injectMViewModelFactory(TransactionMonitoringFastLinksFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFastLinksFragment.mAppStateManager")
  public static void injectMAppStateManager(TransactionMonitoringFastLinksFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFastLinksFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(TransactionMonitoringFastLinksFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
