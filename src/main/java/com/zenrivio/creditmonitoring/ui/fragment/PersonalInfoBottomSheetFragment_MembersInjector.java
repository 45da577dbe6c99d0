/*
 * Sets the viewModelFactory field of a PersonalInfoBottomSheetFragment from the single Provider
 * this injector holds. injectMembers asks that Provider for a value on each call and passes it to
 * the static injectViewModelFactory. That method assigns it directly to the field, so the field
 * cannot be private in the fragment.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PersonalInfoBottomSheetFragment_MembersInjector implements MembersInjector<PersonalInfoBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PersonalInfoBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PersonalInfoBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PersonalInfoBottomSheetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PersonalInfoBottomSheetFragment instance) {
    // A null Provider passed to the constructor or create surfaces here as a NullPointerException,
    // while a null value returned by get is stored as is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.PersonalInfoBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(PersonalInfoBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
