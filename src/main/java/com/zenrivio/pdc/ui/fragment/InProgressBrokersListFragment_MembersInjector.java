/*
 * Sets the mViewModelFactory field of an InProgressBrokersListFragment from the single Provider
 * passed at construction. Each injectMembers call calls get() once on that provider.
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
public final class InProgressBrokersListFragment_MembersInjector implements MembersInjector<InProgressBrokersListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InProgressBrokersListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InProgressBrokersListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The static factory and the public constructor give the same result.
    return new InProgressBrokersListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InProgressBrokersListFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the written field. The direct assignment needs that field to be reachable
  // from this package.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.InProgressBrokersListFragment.mViewModelFactory")
  public static void injectMViewModelFactory(InProgressBrokersListFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
