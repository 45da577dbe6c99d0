/*
 * Fills the view-model factory field of a RemovedBrokersListFragment through Dagger's
 * MembersInjector contract. The one stored provider is read on each injectMembers call, and the
 * static setter writes the result into the fragment.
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
public final class RemovedBrokersListFragment_MembersInjector implements MembersInjector<RemovedBrokersListFragment> {
  /**
   * Not read until injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RemovedBrokersListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RemovedBrokersListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RemovedBrokersListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RemovedBrokersListFragment instance) {
    // The fragment's constructor has already finished, so the factory is absent there and present
    // only after this call.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.RemovedBrokersListFragment.mViewModelFactory")
  public static void injectMViewModelFactory(RemovedBrokersListFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Plain assignment; null is stored unchanged and repeat calls overwrite.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
