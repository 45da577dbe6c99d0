/*
 * Sets the single injected ViewModelProvider.Factory field of
 * UnenrollTransactionMonitoringBottomSheet. The provider passed to create or the constructor is
 * kept and queried on each injectMembers call, and the static setter assigns the result.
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
public final class UnenrollTransactionMonitoringBottomSheet_MembersInjector implements MembersInjector<UnenrollTransactionMonitoringBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UnenrollTransactionMonitoringBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does the same as the constructor. Because it returns the MembersInjector interface, callers
   * can hold the injector without naming this class.
   */
  public static MembersInjector<UnenrollTransactionMonitoringBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UnenrollTransactionMonitoringBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnenrollTransactionMonitoringBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.UnenrollTransactionMonitoringBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(UnenrollTransactionMonitoringBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // This plain assignment needs a non-private field and a non-null instance; a null instance
    // throws NullPointerException here.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
