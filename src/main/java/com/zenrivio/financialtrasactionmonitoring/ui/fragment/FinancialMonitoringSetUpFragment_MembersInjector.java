/*
 * Fills a FinancialMonitoringSetUpFragment's view model factory and AppStateManager fields. create
 * wraps the two providers. injectMembers fetches one value from each in turn and passes it to a
 * public static setter that writes the field directly, so both fields must be non-private within
 * this package. Because the setters are static, one field can be set alone without building an
 * injector.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FinancialMonitoringSetUpFragment_MembersInjector implements MembersInjector<FinancialMonitoringSetUpFragment> {
  /**
   * Asked for a factory on each injection rather than once at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public FinancialMonitoringSetUpFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<FinancialMonitoringSetUpFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new FinancialMonitoringSetUpFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(FinancialMonitoringSetUpFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the factory assignment; if fetching the factory throws, this line never runs.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetUpFragment.mViewModelFactory")
  public static void injectMViewModelFactory(FinancialMonitoringSetUpFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialMonitoringSetUpFragment.mAppStateManager")
  public static void injectMAppStateManager(FinancialMonitoringSetUpFragment instance,
      AppStateManager mAppStateManager) {
    // Overwrites any earlier value with no null check.
    instance.mAppStateManager = mAppStateManager;
  }
}
