/*
 * Fills the viewModelFactory field of a CreditReportPagerItemFragment from the single provider
 * held here. injectMembers does one get() and passes the result to the static setter.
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
public final class CreditReportPagerItemFragment_MembersInjector implements MembersInjector<CreditReportPagerItemFragment> {
  /**
   * The only dependency of this injector; create builds an injector around it.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreditReportPagerItemFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreditReportPagerItemFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreditReportPagerItemFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreditReportPagerItemFragment instance) {
    // Runs once per call, so injecting two pager item fragments asks the provider twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditReportPagerItemFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditReportPagerItemFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the value as given. A null instance throws a NullPointerException here.
    instance.viewModelFactory = viewModelFactory;
  }
}
