/*
 * Writes the single view-model factory field of a TrustedListFragment, taking the value from a
 * provider given at construction; injectMembers calls get on every injection and stores the result
 * without checks, so a null provider fails only at that point.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrustedListFragment_MembersInjector implements MembersInjector<TrustedListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrustedListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrustedListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TrustedListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrustedListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Can be called on its own to set the field; the field must stay non-private for this direct
  // assignment to compile.
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.TrustedListFragment.viewModelFactory")
  public static void injectViewModelFactory(TrustedListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
