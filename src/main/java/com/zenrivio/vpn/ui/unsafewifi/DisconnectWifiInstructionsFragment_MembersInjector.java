/*
 * Fills the viewModelFactory field of a DisconnectWifiInstructionsFragment with a
 * ViewModelProvider.Factory taken from a held Provider. A caller builds the injector with create
 * or the constructor, then calls injectMembers on a fragment that already exists. The static
 * injectViewModelFactory lets other code set the same field with a factory it already holds.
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
public final class DisconnectWifiInstructionsFragment_MembersInjector implements MembersInjector<DisconnectWifiInstructionsFragment> {
  /**
   * Read again on each injectMembers call, so whether several fragments share one factory depends
   * on the Provider supplied here.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DisconnectWifiInstructionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DisconnectWifiInstructionsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DisconnectWifiInstructionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DisconnectWifiInstructionsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.unsafewifi.DisconnectWifiInstructionsFragment.viewModelFactory")
  public static void injectViewModelFactory(DisconnectWifiInstructionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write from another class, so the fragment's field cannot be private; an earlier
    // value is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}
