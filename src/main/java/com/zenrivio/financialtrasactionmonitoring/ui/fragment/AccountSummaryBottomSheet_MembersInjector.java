/*
 * Sets the single view model factory field of an AccountSummaryBottomSheet. create stores the
 * provider, and each injectMembers call asks it for a value and assigns that value through the
 * static setter.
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
public final class AccountSummaryBottomSheet_MembersInjector implements MembersInjector<AccountSummaryBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountSummaryBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The provider is kept unread until injection, so a null provider surfaces only as a
    // NullPointerException inside injectMembers.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountSummaryBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountSummaryBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountSummaryBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.AccountSummaryBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(AccountSummaryBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // This is a direct field write, which requires mViewModelFactory to be non-private within this
    // package.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
