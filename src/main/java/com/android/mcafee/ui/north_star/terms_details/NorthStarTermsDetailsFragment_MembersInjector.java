/*
 * Supplies the terms-details fragment with its view-model factory. A Dagger component builds this
 * injector through create, passing a provider. injectMembers then asks that provider for a factory
 * and writes it straight into the fragment's viewModelFactory field.
 */
package com.android.mcafee.ui.north_star.terms_details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NorthStarTermsDetailsFragment_MembersInjector implements MembersInjector<NorthStarTermsDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NorthStarTermsDetailsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NorthStarTermsDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NorthStarTermsDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NorthStarTermsDetailsFragment instance) {
    // The provider is queried on every call, so each injected fragment gets whatever instance the
    // provider hands out at that moment. Until this runs, the field keeps whatever value the
    // fragment gave it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.terms_details.NorthStarTermsDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarTermsDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field must be visible from this package, and the value
    // is stored as given, null included.
    instance.viewModelFactory = viewModelFactory;
  }
}
