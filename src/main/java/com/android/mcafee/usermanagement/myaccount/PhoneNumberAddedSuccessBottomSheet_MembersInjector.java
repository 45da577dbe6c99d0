/*
 * Sets the single injectable field of a PhoneNumberAddedSuccessBottomSheet, its ViewModel factory.
 * injectMembers asks the stored provider for a factory on every call and passes it to a public
 * static setter, which assigns the field directly and can also be used alone.
 */
package com.android.mcafee.usermanagement.myaccount;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PhoneNumberAddedSuccessBottomSheet_MembersInjector implements MembersInjector<PhoneNumberAddedSuccessBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PhoneNumberAddedSuccessBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PhoneNumberAddedSuccessBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PhoneNumberAddedSuccessBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PhoneNumberAddedSuccessBottomSheet instance) {
    // A null instance throws only after get has run, because the provider is called before the
    // setter touches the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.myaccount.PhoneNumberAddedSuccessBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(PhoneNumberAddedSuccessBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
