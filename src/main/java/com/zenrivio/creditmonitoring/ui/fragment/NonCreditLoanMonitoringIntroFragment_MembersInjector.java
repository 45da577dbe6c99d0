/*
 * Fills the single view-model factory field of the non-credit loan monitoring intro fragment. The
 * provider stored at construction is resolved on every injectMembers call, and its result is
 * written straight into the fragment.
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
public final class NonCreditLoanMonitoringIntroFragment_MembersInjector implements MembersInjector<NonCreditLoanMonitoringIntroFragment> {
  /**
   * Only dependency; get() runs on each injection, not once at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NonCreditLoanMonitoringIntroFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NonCreditLoanMonitoringIntroFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Same as calling the constructor.
    return new NonCreditLoanMonitoringIntroFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NonCreditLoanMonitoringIntroFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.NonCreditLoanMonitoringIntroFragment.viewModelFactory")
  public static void injectViewModelFactory(NonCreditLoanMonitoringIntroFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct, unchecked write; a null instance throws NullPointerException and a null factory is
    // stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
