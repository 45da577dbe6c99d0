/*
 * Hands a ViewModelProvider.Factory to a TransactionMonitoringCarouselViewBottomSheet. The
 * injector keeps one provider from create or its constructor, and each injectMembers call obtains
 * a factory from it and assigns it to the sheet's mViewModelFactory through the static setter.
 * That setter can also be called directly with any factory, bypassing the provider.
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
public final class TransactionMonitoringCarouselViewBottomSheet_MembersInjector implements MembersInjector<TransactionMonitoringCarouselViewBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TransactionMonitoringCarouselViewBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TransactionMonitoringCarouselViewBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TransactionMonitoringCarouselViewBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TransactionMonitoringCarouselViewBottomSheet instance) {
    // A null sheet throws in the setter, after the provider has already been asked for a factory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.TransactionMonitoringCarouselViewBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(TransactionMonitoringCarouselViewBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
