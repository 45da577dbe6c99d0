/*
 * Sets the view-model factory field on a WebFiltersFragment that already exists. injectMembers
 * takes one factory from the held provider and passes it to the static setter, which writes it
 * straight into the field.
 */
package com.zenrivio.parental.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WebFiltersFragment_MembersInjector implements MembersInjector<WebFiltersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WebFiltersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebFiltersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WebFiltersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebFiltersFragment instance) {
    // The provider is asked again on each injection, so injecting the same fragment twice may
    // replace the field with a different factory object.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.WebFiltersFragment.mViewModelFactory")
  public static void injectMViewModelFactory(WebFiltersFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // This direct assignment needs the field to be visible from this package. No null check is
    // made.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
