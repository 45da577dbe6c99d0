/*
 * Sets the single injectable field of an ErrorSupportFragment, its ViewModelProvider.Factory, from
 * a stored Dagger provider. injectMembers resolves the provider and hands the result to the public
 * static setter, which assigns the field directly.
 */
package com.android.mcafee.ui.error;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ErrorSupportFragment_MembersInjector implements MembersInjector<ErrorSupportFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ErrorSupportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ErrorSupportFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ErrorSupportFragment_MembersInjector(viewModelFactoryProvider);}

  @Override
  public void injectMembers(ErrorSupportFragment instance) {
    // The provider is asked on every injection. Injecting the same fragment twice overwrites the
    // field with whatever the provider returns the second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.error.ErrorSupportFragment.viewModelFactory")
  public static void injectViewModelFactory(ErrorSupportFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
