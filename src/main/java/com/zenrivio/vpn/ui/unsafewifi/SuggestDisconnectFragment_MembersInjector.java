/*
 * Sets the viewModelFactory field of a SuggestDisconnectFragment from a ViewModelProvider.Factory
 * taken from a stored Provider. injectMembers fetches one factory per call and hands it to the
 * static injectViewModelFactory, which writes the field directly, so that field must be visible
 * from this package.
 */
package com.zenrivio.vpn.ui.unsafewifi;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SuggestDisconnectFragment_MembersInjector implements MembersInjector<SuggestDisconnectFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SuggestDisconnectFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SuggestDisconnectFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SuggestDisconnectFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SuggestDisconnectFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.unsafewifi.SuggestDisconnectFragment.viewModelFactory")
  public static void injectViewModelFactory(SuggestDisconnectFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns with no check, so a null factory passed here is stored as is, and any earlier value
    // is replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
