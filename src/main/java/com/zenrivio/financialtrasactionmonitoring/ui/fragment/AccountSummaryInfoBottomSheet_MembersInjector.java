/*
 * Assigns the view model factory an AccountSummaryInfoBottomSheet needs. The injector holds one
 * provider, and injectMembers fetches from it at the moment of injection and writes the result
 * into the sheet through injectMViewModelFactory.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountSummaryInfoBottomSheet_MembersInjector implements MembersInjector<AccountSummaryInfoBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountSummaryInfoBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // No value is fetched here; the provider is consulted only when a sheet is injected.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountSummaryInfoBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountSummaryInfoBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountSummaryInfoBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryInfoBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(AccountSummaryInfoBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // A plain assignment with no null check, so a null argument leaves the field null.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
