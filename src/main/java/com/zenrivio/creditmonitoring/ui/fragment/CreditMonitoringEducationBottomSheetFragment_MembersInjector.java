/*
 * Injects only the ViewModelProvider.Factory of a CreditMonitoringEducationBottomSheetFragment,
 * reading it from the single stored provider on each injectMembers call and assigning it through
 * the static setter.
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
public final class CreditMonitoringEducationBottomSheetFragment_MembersInjector implements MembersInjector<CreditMonitoringEducationBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The provider is stored unchecked; a null one fails only when injectMembers calls get.
   */
  public CreditMonitoringEducationBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreditMonitoringEducationBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreditMonitoringEducationBottomSheetFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * A null instance still causes one get on the provider before the assignment throws
   * NullPointerException.
   */
  @Override
  public void injectMembers(CreditMonitoringEducationBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain assignment of viewModelFactory; calling it again overwrites the earlier factory.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringEducationBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(
      CreditMonitoringEducationBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
