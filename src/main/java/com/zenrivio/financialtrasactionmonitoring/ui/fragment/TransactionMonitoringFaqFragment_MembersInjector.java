/*
 * Sets the one injected field of TransactionMonitoringFaqFragment, its ViewModelProvider.Factory,
 * from a provider held since construction. injectMembers reads the provider and passes the value
 * to a static setter that writes the field directly.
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
public final class TransactionMonitoringFaqFragment_MembersInjector implements MembersInjector<TransactionMonitoringFaqFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TransactionMonitoringFaqFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransactionMonitoringFaqFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TransactionMonitoringFaqFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransactionMonitoringFaqFragment instance) {
    // The provider is asked again on every call, so injecting two fragments queries it twice.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringFaqFragment.mViewModelFactory")
  public static void injectMViewModelFactory(TransactionMonitoringFaqFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Until this runs the field keeps its default null, so the fragment must be injected before it
    // reads the factory.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
