/*
 * Gives a CreditReportVerificationFragment its ViewModelProvider.Factory. The provider passed to
 * the constructor or to create is queried on each injectMembers call, and the result is written to
 * the fragment's viewModelFactory field.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditReportVerificationFragment_MembersInjector implements MembersInjector<CreditReportVerificationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreditReportVerificationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreditReportVerificationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreditReportVerificationFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreditReportVerificationFragment instance) {
    // Any exception from get() propagates to the caller and leaves the field unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditReportVerificationFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditReportVerificationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Public and static, so the field can also be set directly, for example with a hand-made
    // factory, without a provider.
    instance.viewModelFactory = viewModelFactory;
  }
}
