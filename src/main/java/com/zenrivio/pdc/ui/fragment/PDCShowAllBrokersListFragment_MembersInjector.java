/*
 * Fills the view-model factory field of a PDCShowAllBrokersListFragment through Dagger's
 * MembersInjector contract. The provider stored at construction is asked once per injectMembers
 * call, and the static setter writes that factory into the fragment's field.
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
public final class PDCShowAllBrokersListFragment_MembersInjector implements MembersInjector<PDCShowAllBrokersListFragment> {
  /**
   * Read only during injectMembers; storing it has no side effects.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDCShowAllBrokersListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCShowAllBrokersListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCShowAllBrokersListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCShowAllBrokersListFragment instance) {
    // Each call fetches a value again, so injecting the same fragment twice may give it a
    // different factory, depending on the provider's binding.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCShowAllBrokersListFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCShowAllBrokersListFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // No null check; any earlier value is replaced.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
