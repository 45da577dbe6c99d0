/*
 * Supplies an IdentitySettingsFragment with its ViewModelProvider.Factory. The stored provider is
 * asked for a value only when injectMembers runs, and the static setter then writes that value
 * into the fragment's non-private field.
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
public final class IdentitySettingsFragment_MembersInjector implements MembersInjector<IdentitySettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentitySettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentitySettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentitySettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IdentitySettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // A plain field write with no null check. It can be called on its own to set the factory from a
  // value the caller already holds, skipping the provider.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentitySettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(IdentitySettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
