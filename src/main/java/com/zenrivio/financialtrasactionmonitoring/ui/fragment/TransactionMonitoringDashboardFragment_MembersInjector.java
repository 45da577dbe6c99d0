/*
 * Injects three dependencies into a TransactionMonitoringDashboardFragment: its view-model
 * factory, the app state manager and a CommonPhoneUtils helper. Providers for all three are kept
 * from construction. Each injectMembers call fetches from them one at a time and writes each value
 * into the fragment through its own static setter, in the order factory, state manager, phone
 * utilities. Since each value is fetched just before it is set, a provider that throws leaves the
 * fields after it untouched.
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
public final class TransactionMonitoringDashboardFragment_MembersInjector implements MembersInjector<TransactionMonitoringDashboardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Only consulted during injection; the fragment's commonPhoneUtils field gets whatever this
   * provider returns then.
   */
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public TransactionMonitoringDashboardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<TransactionMonitoringDashboardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    // Arguments are passed in the constructor's order; each has a distinct type, so a mix-up fails
    // to compile.
    return new TransactionMonitoringDashboardFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(TransactionMonitoringDashboardFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringDashboardFragment.mViewModelFactory")
  public static void injectMViewModelFactory(TransactionMonitoringDashboardFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringDashboardFragment.mAppStateManager")
  public static void injectMAppStateManager(TransactionMonitoringDashboardFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * The field name here lacks the m prefix used by the other two. The annotation records the full
   * name, and the direct assignment needs the field visible in this package.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringDashboardFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(TransactionMonitoringDashboardFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
