/*
 * Writes a ViewModelProvider.Factory into the fragment's mViewModelFactory field: the constructor
 * or create keeps a Provider, and injectMembers resolves it and calls the static setter.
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
public final class IosAppFilterFragment_MembersInjector implements MembersInjector<IosAppFilterFragment> {
  /**
   * Kept unresolved until injection time.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IosAppFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IosAppFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IosAppFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IosAppFilterFragment instance) {
    // Resolved per call, so the fragment gets the provider's current result; until this runs,
    // nothing here has set mViewModelFactory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.IosAppFilterFragment.mViewModelFactory")
  public static void injectMViewModelFactory(IosAppFilterFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Stores null as given; no validation happens here.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
