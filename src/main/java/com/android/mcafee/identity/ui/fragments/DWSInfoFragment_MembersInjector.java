/*
 * Supplies DWSInfoFragment with its view-model factory after the fragment exists, acting as a
 * Dagger MembersInjector. The one stored provider is read inside injectMembers, and the static
 * setter writes the value straight into the fragment field.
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
public final class DWSInfoFragment_MembersInjector implements MembersInjector<DWSInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DWSInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DWSInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DWSInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  // Calling this again on the same fragment overwrites the field with whatever the provider
  // returns on that later call.
  @Override
  public void injectMembers(DWSInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(DWSInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // There is no null check, so a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
