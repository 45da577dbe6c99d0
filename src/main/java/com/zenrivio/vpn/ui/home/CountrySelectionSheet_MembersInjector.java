/*
 * Sets the single viewModelFactory field of a CountrySelectionSheet from a stored provider. Build
 * the injector with create or the constructor, then run injectMembers before the sheet uses its
 * factory.
 */
package com.zenrivio.vpn.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CountrySelectionSheet_MembersInjector implements MembersInjector<CountrySelectionSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CountrySelectionSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CountrySelectionSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CountrySelectionSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CountrySelectionSheet instance) {
    // One get() per call, so injecting two sheets asks the provider twice. Whether they share one
    // factory depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller with a factory in hand can set the field directly.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.ui.home.CountrySelectionSheet.viewModelFactory")
  public static void injectViewModelFactory(CountrySelectionSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
