/*
 * Fills the view-model factory field of an already constructed DWSBreachesScanProgressFragment
 * through Dagger's MembersInjector contract. The injector holds one provider, and each
 * injectMembers call pulls a value from it and hands that value to the static setter, which writes
 * the field directly.
 */
package com.android.mcafee.identity.ui.fragments;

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
public final class DWSBreachesScanProgressFragment_MembersInjector implements MembersInjector<DWSBreachesScanProgressFragment> {
  // This provider is queried once per injectMembers call, not at construction, so a provider that
  // yields fresh objects gives each fragment its own factory.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DWSBreachesScanProgressFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DWSBreachesScanProgressFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DWSBreachesScanProgressFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DWSBreachesScanProgressFragment instance) {
    // A null instance throws NullPointerException at the field write, after the provider has
    // already been asked.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSBreachesScanProgressFragment.viewModelFactory")
  public static void injectViewModelFactory(DWSBreachesScanProgressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
