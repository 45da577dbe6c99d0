/*
 * Supplies the view model factory of a FilterTransactionsBottomSheet. create keeps the given
 * provider, and each injectMembers call obtains one factory from it and assigns it to the sheet's
 * mViewModelFactory through the public static setter.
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
public final class FilterTransactionsBottomSheet_MembersInjector implements MembersInjector<FilterTransactionsBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterTransactionsBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilterTransactionsBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Equivalent to calling the constructor, but returns the injector typed as the MembersInjector
    // interface.
    return new FilterTransactionsBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilterTransactionsBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FilterTransactionsBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(FilterTransactionsBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // No check is made, so whatever the provider returned, null included, ends up in the field.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
