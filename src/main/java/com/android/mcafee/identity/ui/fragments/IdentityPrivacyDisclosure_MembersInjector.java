/*
 * Writes the view-model factory into an existing IdentityPrivacyDisclosure through Dagger's
 * MembersInjector contract. The constructor only stores the provider, and injectMembers reads it
 * and forwards the result to the static setter, which assigns the field.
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
public final class IdentityPrivacyDisclosure_MembersInjector implements MembersInjector<IdentityPrivacyDisclosure> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentityPrivacyDisclosure_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentityPrivacyDisclosure> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentityPrivacyDisclosure_MembersInjector(viewModelFactoryProvider);
  }

  // The provider is consulted on every call and not cached here, so repeated injection stores
  // whatever it returns each time.
  @Override
  public void injectMembers(IdentityPrivacyDisclosure instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Can be called on its own to set the field, and it overwrites any earlier value.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityPrivacyDisclosure.viewModelFactory")
  public static void injectViewModelFactory(IdentityPrivacyDisclosure instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
