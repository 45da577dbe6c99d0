/*
 * Sets the view model factory field of an IdentitySettingDetailsFragment under the Dagger
 * MembersInjector contract. The constructor keeps one provider, and injectMembers pulls one
 * factory from it per call and assigns it through the static setter.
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
public final class IdentitySettingDetailsFragment_MembersInjector implements MembersInjector<IdentitySettingDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentitySettingDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentitySettingDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentitySettingDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IdentitySettingDetailsFragment instance) {
    // The provider is read at injection time, not at construction, so each injectMembers call
    // makes a separate get. A null instance throws NullPointerException inside the setter.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentitySettingDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(IdentitySettingDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
