/*
 * Writes the viewModelFactory field of a BreachHashPwdInfoBottomSheet for Dagger. injectMembers
 * pulls one ViewModelProvider.Factory from the provider stored at construction and passes it to
 * injectViewModelFactory. That public static method assigns the field and can be called alone when
 * a factory is already available.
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
public final class BreachHashPwdInfoBottomSheet_MembersInjector implements MembersInjector<BreachHashPwdInfoBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BreachHashPwdInfoBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BreachHashPwdInfoBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BreachHashPwdInfoBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BreachHashPwdInfoBottomSheet instance) {
    // The provider is consulted on each call rather than once at construction, so the value
    // reflects the provider's scoping at injection time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.BreachHashPwdInfoBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(BreachHashPwdInfoBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
