/*
 * Injects the viewModelFactory field of an AddressedBreachesFragment for Dagger. injectMembers
 * reads the stored provider once per call and delegates to the static injectViewModelFactory, the
 * only code here that writes the field. Because that method is public and static, it can also be
 * used with a factory obtained elsewhere.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressedBreachesFragment_MembersInjector implements MembersInjector<AddressedBreachesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddressedBreachesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddressedBreachesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddressedBreachesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddressedBreachesFragment instance) {
    // Repeated calls replace the field with whatever the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.AddressedBreachesFragment.viewModelFactory")
  public static void injectViewModelFactory(AddressedBreachesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
