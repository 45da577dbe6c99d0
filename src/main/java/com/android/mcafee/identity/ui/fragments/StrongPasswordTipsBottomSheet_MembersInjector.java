/*
 * Gives a StrongPasswordTipsBottomSheet its ViewModelProvider.Factory. injectMembers fetches one
 * factory from the stored Provider and passes it to the static setter, which assigns the sheet's
 * field.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class StrongPasswordTipsBottomSheet_MembersInjector implements MembersInjector<StrongPasswordTipsBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StrongPasswordTipsBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds a new injector on each call and caches nothing, so two calls give two injectors that
   * share the same provider.
   */
  public static MembersInjector<StrongPasswordTipsBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StrongPasswordTipsBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StrongPasswordTipsBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.StrongPasswordTipsBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(StrongPasswordTipsBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The annotation string above names this field, so if the field is renamed, that string and
    // this assignment must change together.
    instance.viewModelFactory = viewModelFactory;
  }
}
