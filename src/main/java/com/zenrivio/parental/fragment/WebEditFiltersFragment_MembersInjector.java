/*
 * Fills the fragment's mViewModelFactory with a ViewModelProvider.Factory: the Provider is stored
 * by the constructor or create, and each injectMembers call resolves it and passes the value to
 * the static setter.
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
public final class WebEditFiltersFragment_MembersInjector implements MembersInjector<WebEditFiltersFragment> {
  /**
   * The only reference the injector keeps; it holds no state about the fragments it injects.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WebEditFiltersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebEditFiltersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WebEditFiltersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebEditFiltersFragment instance) {
    // A null provider passed at construction only fails here, when get is called.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.WebEditFiltersFragment.mViewModelFactory")
  public static void injectMViewModelFactory(WebEditFiltersFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Assigns without checks, so a null factory reaches the fragment unchanged.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
