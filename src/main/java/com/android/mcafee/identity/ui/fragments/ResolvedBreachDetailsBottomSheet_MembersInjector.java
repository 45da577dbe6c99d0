/*
 * Sets the view-model factory field on a ResolvedBreachDetailsBottomSheet. The Provider given at
 * construction is kept for the injector's whole life; each injectMembers call takes one value from
 * it and hands that value to the static setter, which writes the field directly.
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
public final class ResolvedBreachDetailsBottomSheet_MembersInjector implements MembersInjector<ResolvedBreachDetailsBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ResolvedBreachDetailsBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ResolvedBreachDetailsBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ResolvedBreachDetailsBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ResolvedBreachDetailsBottomSheet instance) {
    // get() runs on every call, so each sheet receives whatever the provider returns at that
    // moment; nothing here checks the value for null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.ResolvedBreachDetailsBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(ResolvedBreachDetailsBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the field must stay reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
