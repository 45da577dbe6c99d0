/*
 * Sets SearchViewBottomSheet's one injected field, its ViewModelProvider.Factory, on an existing
 * instance: injectMembers takes a value from the stored provider and passes it to the static
 * setter.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SearchViewBottomSheet_MembersInjector implements MembersInjector<SearchViewBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchViewBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchViewBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchViewBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchViewBottomSheet instance) {
    // Each call does a new get(), so injecting the same sheet twice replaces the factory with
    // whatever the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and keep the name given in the
   * annotation.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.SearchViewBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(SearchViewBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
