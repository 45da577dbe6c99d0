/*
 * Sets the view-model factory field of a VPNProtectionUnavailableBottomSheet from a provider held
 * since construction. Each injectMembers call fetches one factory from the provider and writes it
 * through the static injectViewModelFactory, which can also be called directly with a factory
 * already in hand. The setter assigns the field directly, so the field must be reachable from this
 * package.
 */
package com.zenrivio.vpn.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNProtectionUnavailableBottomSheet_MembersInjector implements MembersInjector<VPNProtectionUnavailableBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VPNProtectionUnavailableBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VPNProtectionUnavailableBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VPNProtectionUnavailableBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VPNProtectionUnavailableBottomSheet instance) {
    // Fetches a factory each time, so repeated injection calls the provider again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the fully qualified field name written here.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNProtectionUnavailableBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(VPNProtectionUnavailableBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
