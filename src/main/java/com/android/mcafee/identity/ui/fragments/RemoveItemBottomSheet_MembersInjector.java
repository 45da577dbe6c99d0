/*
 * Supplies a RemoveItemBottomSheet with its ViewModelProvider.Factory under the Dagger
 * MembersInjector contract. The provider is saved when the injector is built, and the value is
 * fetched and assigned only when injectMembers runs.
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
public final class RemoveItemBottomSheet_MembersInjector implements MembersInjector<RemoveItemBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RemoveItemBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RemoveItemBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RemoveItemBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RemoveItemBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field with no null check on either argument. A null instance throws
  // NullPointerException, and a null factory is stored as null.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.RemoveItemBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(RemoveItemBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
