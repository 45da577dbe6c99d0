/*
 * Supplies the view model factory to an AddAggregateAccountsBottomSheetFragment. The provider
 * passed to create is stored. Each injectMembers call fetches one factory from it and sets the
 * fragment's mViewModelFactory through the public static setter, which callers may also use
 * directly.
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
public final class AddAggregateAccountsBottomSheetFragment_MembersInjector implements MembersInjector<AddAggregateAccountsBottomSheetFragment> {
  /**
   * The only dependency this injector carries; its value is requested anew for each fragment
   * injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddAggregateAccountsBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddAggregateAccountsBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddAggregateAccountsBottomSheetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAggregateAccountsBottomSheetFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.AddAggregateAccountsBottomSheetFragment.mViewModelFactory")
  public static void injectMViewModelFactory(AddAggregateAccountsBottomSheetFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Overwrites any value already in the field, so injecting the same fragment twice replaces the
    // first factory.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
