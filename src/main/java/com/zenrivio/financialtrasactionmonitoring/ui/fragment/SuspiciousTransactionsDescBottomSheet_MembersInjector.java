/*
 * Injects the view-model factory into a SuspiciousTransactionsDescBottomSheet. Construction only
 * stores a provider; the factory is fetched later, in injectMembers. It is then handed to a static
 * setter that assigns the sheet's field with no null check, so a null factory ends up stored.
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
public final class SuspiciousTransactionsDescBottomSheet_MembersInjector implements MembersInjector<SuspiciousTransactionsDescBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SuspiciousTransactionsDescBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers use only injectMembers
   * and not this concrete class.
   */
  public static MembersInjector<SuspiciousTransactionsDescBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SuspiciousTransactionsDescBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SuspiciousTransactionsDescBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.SuspiciousTransactionsDescBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(SuspiciousTransactionsDescBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
