/*
 * Sets the view-model factory on a RemoveAccountBottomSheet once the sheet is created. The
 * injector keeps one provider, and each injectMembers call fetches a factory from it. It stores
 * that factory in the sheet's mViewModelFactory through the static setter, which can also be used
 * alone to place a chosen factory.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RemoveAccountBottomSheet_MembersInjector implements MembersInjector<RemoveAccountBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RemoveAccountBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RemoveAccountBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RemoveAccountBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RemoveAccountBottomSheet instance) {
    // The sheet must not be null: the assignment in the setter would throw a NullPointerException
    // after the provider was already called.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.RemoveAccountBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(RemoveAccountBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
