/*
 * Fills three fields of a FinancialMonitoringSetOverLimitFragment: its view model factory, its
 * CommonPhoneUtils and its AppStateManager. create stores the three providers. injectMembers draws
 * one value from each and hands it to the matching public static setter, which writes the fragment
 * field directly. Phone utils are set before the state manager, following the constructor's
 * parameter order.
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
public final class FinancialMonitoringSetOverLimitFragment_MembersInjector implements MembersInjector<FinancialMonitoringSetOverLimitFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs, so a broken or
   * null provider shows up at injection rather than at construction.
   */
  public FinancialMonitoringSetOverLimitFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<FinancialMonitoringSetOverLimitFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new FinancialMonitoringSetOverLimitFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(FinancialMonitoringSetOverLimitFragment instance) {
    // Injection follows the constructor order: factory, then phone utils, then state manager. A
    // throw from any provider leaves the later fields unset.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetOverLimitFragment.mViewModelFactory")
  public static void injectMViewModelFactory(FinancialMonitoringSetOverLimitFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Targets commonPhoneUtils, which has no m prefix unlike the other two fields. The setter name
   * follows the field name as written, so both must change together.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetOverLimitFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(FinancialMonitoringSetOverLimitFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetOverLimitFragment.mAppStateManager")
  public static void injectMAppStateManager(FinancialMonitoringSetOverLimitFragment instance,
      AppStateManager mAppStateManager) {
    // Assigns without a null check, overwriting any earlier value.
    instance.mAppStateManager = mAppStateManager;
  }
}
