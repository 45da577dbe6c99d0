/*
 * Gives a NewBreachesFragment its ViewModelProvider.Factory under the Dagger MembersInjector
 * contract. The provider is stored at construction, and injectMembers calls get on it and writes
 * the result through the static setter.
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
public final class NewBreachesFragment_MembersInjector implements MembersInjector<NewBreachesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewBreachesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewBreachesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewBreachesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewBreachesFragment instance) {
    // The factory is resolved here, not when the injector is built, so a provider failure surfaces
    // during injection. A null fragment fails in the setter with NullPointerException.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.NewBreachesFragment.viewModelFactory")
  public static void injectViewModelFactory(NewBreachesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
