/*
 * Supplies a FinancialTransactionsDetailsFragment with its view-model factory and app state
 * manager by writing two of its fields. injectMembers pulls one value from each stored provider
 * and passes them to the matching static setters, factory first, then state manager. The static
 * setters can also be called on their own, which sets a single field without any provider.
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
public final class FinancialTransactionsDetailsFragment_MembersInjector implements MembersInjector<FinancialTransactionsDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Like the factory provider, read only inside injectMembers, once per injected fragment.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public FinancialTransactionsDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<FinancialTransactionsDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new FinancialTransactionsDetailsFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(FinancialTransactionsDetailsFragment instance) {
    // Both get calls happen per injection; a provider that throws stops the sequence, leaving
    // later fields unset.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialTransactionsDetailsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(FinancialTransactionsDetailsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * The annotation's string names the exact field written below, so it must follow any rename of
   * that field.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialTransactionsDetailsFragment.mAppStateManager")
  public static void injectMAppStateManager(FinancialTransactionsDetailsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
