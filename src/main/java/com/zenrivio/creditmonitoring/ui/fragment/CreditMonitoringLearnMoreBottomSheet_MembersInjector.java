/*
 * Sets the single injected field of a CreditMonitoringLearnMoreBottomSheet. Each time
 * injectMembers runs, the one held provider is asked for a ViewModelProvider.Factory, and the
 * result is written straight into the sheet.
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
public final class CreditMonitoringLearnMoreBottomSheet_MembersInjector implements MembersInjector<CreditMonitoringLearnMoreBottomSheet> {
  /**
   * The only dependency. create is a static shortcut for the constructor that takes this same
   * provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreditMonitoringLearnMoreBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreditMonitoringLearnMoreBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreditMonitoringLearnMoreBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreditMonitoringLearnMoreBottomSheet instance) {
    // One get() per call. Injecting the same sheet twice replaces the factory with whatever the
    // provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditMonitoringLearnMoreBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(CreditMonitoringLearnMoreBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
