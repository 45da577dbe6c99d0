/*
 * Injects a ViewModelProvider.Factory into an existing ProtectedDeviceDetailsFragment by writing
 * its viewModelFactory field. injectMembers asks the stored provider for a factory on each call
 * and delegates to the static setter, which callers can also use directly with a factory of their
 * choice.
 */
package com.android.mcafee.usermanagement.mydevices;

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
public final class ProtectedDeviceDetailsFragment_MembersInjector implements MembersInjector<ProtectedDeviceDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProtectedDeviceDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProtectedDeviceDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProtectedDeviceDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProtectedDeviceDetailsFragment instance) {
    // Calling injectMembers again on the same fragment asks the provider again and overwrites the
    // field with whatever it returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.mydevices.ProtectedDeviceDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(ProtectedDeviceDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The value is assigned with no null check, so a provider that yields null leaves the fragment
    // with a null factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
