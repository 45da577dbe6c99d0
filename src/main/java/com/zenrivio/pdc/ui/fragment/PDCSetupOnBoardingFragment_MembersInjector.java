/*
 * Fills the view-model factory field of a PDCSetupOnBoardingFragment through Dagger's
 * MembersInjector contract. One stored provider is read on each injectMembers call, and the static
 * setter assigns the result to the fragment.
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
public final class PDCSetupOnBoardingFragment_MembersInjector implements MembersInjector<PDCSetupOnBoardingFragment> {
  /**
   * Kept for the injector's lifetime and read anew on every injection.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDCSetupOnBoardingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCSetupOnBoardingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCSetupOnBoardingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCSetupOnBoardingFragment instance) {
    // Injection works only on an existing instance, so the fragment's constructor cannot see this
    // factory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCSetupOnBoardingFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCSetupOnBoardingFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Overwrites any earlier value and does not check for null.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
