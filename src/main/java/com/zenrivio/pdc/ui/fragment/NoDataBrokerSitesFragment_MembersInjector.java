/*
 * Sets the viewModelFactory field of a NoDataBrokerSitesFragment, which has no m prefix unlike its
 * sibling fragments, from one Provider that is read once per injectMembers call.
 */
package com.zenrivio.pdc.ui.fragment;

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
public final class NoDataBrokerSitesFragment_MembersInjector implements MembersInjector<NoDataBrokerSitesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NoDataBrokerSitesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NoDataBrokerSitesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Same as calling the constructor. The provider is kept and is read only on injection.
    return new NoDataBrokerSitesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NoDataBrokerSitesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the field being written. The value is stored as given, with no null
  // check.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.NoDataBrokerSitesFragment.viewModelFactory")
  public static void injectViewModelFactory(NoDataBrokerSitesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
