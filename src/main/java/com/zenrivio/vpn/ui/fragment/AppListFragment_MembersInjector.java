/*
 * Sets the view-model factory field of an AppListFragment from a provider. The injector is built
 * once around the provider, through either create or the constructor. Each injectMembers call then
 * asks the provider for a factory and writes it through the static injectViewModelFactory, which
 * can also be called directly with a factory already in hand.
 */
package com.zenrivio.vpn.ui.fragment;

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
public final class AppListFragment_MembersInjector implements MembersInjector<AppListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AppListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppListFragment instance) {
    // get() runs on every call, so injecting the same fragment twice fetches from the provider
    // twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so the field must be reachable from this package.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.AppListFragment.viewModelFactory")
  public static void injectViewModelFactory(AppListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
