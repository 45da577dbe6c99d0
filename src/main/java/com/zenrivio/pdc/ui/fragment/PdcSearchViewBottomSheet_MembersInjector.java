/*
 * Fills the viewModelFactory field of a PdcSearchViewBottomSheet through Dagger's MembersInjector
 * contract. The stored provider is asked for a factory on each injectMembers call, and the static
 * setter assigns it. The field here has no m prefix, unlike the other fragments, so the setter is
 * named injectViewModelFactory.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PdcSearchViewBottomSheet_MembersInjector implements MembersInjector<PdcSearchViewBottomSheet> {
  /**
   * The only dependency; read afresh on every injection.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PdcSearchViewBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PdcSearchViewBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PdcSearchViewBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PdcSearchViewBottomSheet instance) {
    // The target must already be constructed; only its field changes.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PdcSearchViewBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(PdcSearchViewBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment with no null check, which replaces any earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
