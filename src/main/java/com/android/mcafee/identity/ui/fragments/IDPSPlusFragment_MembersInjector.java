/*
 * Gives an existing IDPSPlusFragment its ViewModelProvider.Factory. injectMembers fetches one
 * value from the stored provider and passes it to the static injectViewModelFactory, which assigns
 * the fragment field.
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
public final class IDPSPlusFragment_MembersInjector implements MembersInjector<IDPSPlusFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IDPSPlusFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Only wraps the provider in a new injector. The provider is not queried here; nothing is
  // fetched until injectMembers.
  public static MembersInjector<IDPSPlusFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IDPSPlusFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IDPSPlusFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field unconditionally, replacing any value already set.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IDPSPlusFragment.viewModelFactory")
  public static void injectViewModelFactory(IDPSPlusFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
