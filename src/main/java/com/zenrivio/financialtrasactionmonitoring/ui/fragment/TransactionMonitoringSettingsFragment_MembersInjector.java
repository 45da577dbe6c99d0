/*
 * Fills three injected fields of TransactionMonitoringSettingsFragment: an AppStateManager, a
 * view-model factory and a CommonPhoneUtils. The injector keeps the three providers it was built
 * with. On each injectMembers call it fetches one value from each and hands it to a static setter
 * that assigns the field. Unlike the bank accounts list injector, this one takes the
 * AppStateManager first and injects it first.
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
public final class TransactionMonitoringSettingsFragment_MembersInjector implements MembersInjector<TransactionMonitoringSettingsFragment> {
  /**
   * This provider is read again on every injectMembers call. It is the first one queried, so if it
   * throws, none of the three fields is set.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public TransactionMonitoringSettingsFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<TransactionMonitoringSettingsFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new TransactionMonitoringSettingsFragment_MembersInjector(appStateManagerProvider, viewModelFactoryProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(TransactionMonitoringSettingsFragment instance) {
    // The state manager is assigned before the factory and phone utils. If the factory provider
    // throws, mAppStateManager is already set while the other two fields remain null.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingsFragment.mAppStateManager")
  public static void injectMAppStateManager(TransactionMonitoringSettingsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(TransactionMonitoringSettingsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringSettingsFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(TransactionMonitoringSettingsFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // This direct write needs a field that is not private. With a null instance, the phone utils
    // provider has already been queried when the NullPointerException is thrown here.
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
