/*
 * Sets the view-model factory field of a PDCBrokerSiteDetailsFragment from a stored provider.
 * create and the public constructor build the same injector. injectMembers fetches one factory per
 * call and passes it to the static setter, which assigns the field without any check.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PDCBrokerSiteDetailsFragment_MembersInjector implements MembersInjector<PDCBrokerSiteDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDCBrokerSiteDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCBrokerSiteDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCBrokerSiteDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCBrokerSiteDetailsFragment instance) {
    // Injecting the same fragment twice calls get() twice, and the second value overwrites the
    // field.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCBrokerSiteDetailsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCBrokerSiteDetailsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
