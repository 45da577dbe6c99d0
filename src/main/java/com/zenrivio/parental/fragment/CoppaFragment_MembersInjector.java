/*
 * Gives the fragment its viewModelFactory by storing a Provider and, on each injectMembers call,
 * fetching a ViewModelProvider.Factory and writing it straight into the field through a static
 * setter.
 */
package com.zenrivio.parental.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CoppaFragment_MembersInjector implements MembersInjector<CoppaFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CoppaFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CoppaFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CoppaFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CoppaFragment instance) {
    // get is called once per injection; injecting the same fragment twice replaces the field with
    // the provider's second result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.CoppaFragment.viewModelFactory")
  public static void injectViewModelFactory(CoppaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A null argument is stored without complaint; the fragment would only notice when it uses the
    // field.
    instance.viewModelFactory = viewModelFactory;
  }
}
