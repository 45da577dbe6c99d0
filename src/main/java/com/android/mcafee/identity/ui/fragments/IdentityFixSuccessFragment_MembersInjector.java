/*
 * Assigns the ViewModelProvider.Factory of an IdentityFixSuccessFragment that already exists. The
 * single provider is stored by the constructor and read only when injectMembers runs, which then
 * calls the static setter to write the field.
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
public final class IdentityFixSuccessFragment_MembersInjector implements MembersInjector<IdentityFixSuccessFragment> {
  // Shared by every injection done through this injector instance and never replaced after
  // construction.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentityFixSuccessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentityFixSuccessFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentityFixSuccessFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IdentityFixSuccessFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // A public static entry point, usable without an injector, that overwrites the field on each
  // call.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityFixSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(IdentityFixSuccessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
