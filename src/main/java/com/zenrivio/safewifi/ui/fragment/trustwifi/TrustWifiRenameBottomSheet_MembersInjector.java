/*
 * Fills in the ViewModelProvider.Factory of a TrustWifiRenameBottomSheet that was created
 * elsewhere. create wraps a Provider in a new injector. Each injectMembers call fetches a factory
 * from that Provider and assigns it to the sheet's viewModelFactory field.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrustWifiRenameBottomSheet_MembersInjector implements MembersInjector<TrustWifiRenameBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrustWifiRenameBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrustWifiRenameBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TrustWifiRenameBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrustWifiRenameBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so the assignment can be made without an injector instance. Because it
   * writes the field directly, viewModelFactory must be visible from this package, so it cannot be
   * private in the sheet.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.trustwifi.TrustWifiRenameBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(TrustWifiRenameBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
