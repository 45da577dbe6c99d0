/*
 * Fills in the view-model factory of a SuspiciousTransactionsDetailsFragment. The provider passed
 * to create or the constructor is kept unchanged. Every injectMembers call obtains a factory from
 * it and stores that value in the fragment's mViewModelFactory by way of the static setter.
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
public final class SuspiciousTransactionsDetailsFragment_MembersInjector implements MembersInjector<SuspiciousTransactionsDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SuspiciousTransactionsDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SuspiciousTransactionsDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SuspiciousTransactionsDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SuspiciousTransactionsDetailsFragment instance) {
    // Fetching happens before the assignment, so a provider failure leaves the fragment's field as
    // it was.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable without an injector, for instance to place a specific factory on a fragment.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.SuspiciousTransactionsDetailsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(SuspiciousTransactionsDetailsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
