/*
 * Sets the view-model factory field of a PDCMoreOptionsBottomSheet, a field named viewModelFactory
 * without the m prefix. The provider is stored once. Each injectMembers call asks it for a value
 * and hands that value to the static setter, which writes the field.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PDCMoreOptionsBottomSheet_MembersInjector implements MembersInjector<PDCMoreOptionsBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDCMoreOptionsBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCMoreOptionsBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCMoreOptionsBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCMoreOptionsBottomSheet instance) {
    // A null sheet causes a NullPointerException inside the setter, after get() has already been
    // called on the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCMoreOptionsBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(PDCMoreOptionsBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
