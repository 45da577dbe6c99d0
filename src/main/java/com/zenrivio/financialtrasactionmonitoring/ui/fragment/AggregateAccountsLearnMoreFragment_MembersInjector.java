/*
 * Injects a ViewModelProvider.Factory into an AggregateAccountsLearnMoreFragment. After create
 * stores the provider, injectMembers pulls one factory per call and writes it into the fragment's
 * mViewModelFactory through the static setter.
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
public final class AggregateAccountsLearnMoreFragment_MembersInjector implements MembersInjector<AggregateAccountsLearnMoreFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AggregateAccountsLearnMoreFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Held without being read, so building the injector cannot fail on this dependency; any
    // failure appears only at injection.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AggregateAccountsLearnMoreFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AggregateAccountsLearnMoreFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AggregateAccountsLearnMoreFragment instance) {
    // Any exception from the provider propagates out of injectMembers, and the field keeps its
    // previous value.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.AggregateAccountsLearnMoreFragment.mViewModelFactory")
  public static void injectMViewModelFactory(AggregateAccountsLearnMoreFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
