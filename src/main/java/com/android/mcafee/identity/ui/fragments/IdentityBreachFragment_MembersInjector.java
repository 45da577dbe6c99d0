/*
 * Fills the viewModelFactory field of an existing IdentityBreachFragment. The class stores a
 * single provider at construction, and injectMembers reads it and routes the value through the
 * static setter that performs the assignment.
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
public final class IdentityBreachFragment_MembersInjector implements MembersInjector<IdentityBreachFragment> {
  // Final and set once by the constructor, so every later injectMembers call on any fragment
  // reuses this same provider.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentityBreachFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentityBreachFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentityBreachFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IdentityBreachFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Public and static, so the field can be set without an injector instance; each call overwrites
  // the previous value.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityBreachFragment.viewModelFactory")
  public static void injectViewModelFactory(IdentityBreachFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
