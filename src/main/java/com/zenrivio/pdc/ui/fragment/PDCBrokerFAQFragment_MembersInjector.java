/*
 * Sets the single view-model factory field of a PDCBrokerFAQFragment. The provider is stored once
 * and asked for a value on each injectMembers call, which passes the value to the static setter.
 * That setter writes the field directly and can also be called on its own.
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
public final class PDCBrokerFAQFragment_MembersInjector implements MembersInjector<PDCBrokerFAQFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDCBrokerFAQFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCBrokerFAQFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCBrokerFAQFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCBrokerFAQFragment instance) {
    // A null instance fails with a NullPointerException when the setter writes the field; a null
    // value from the provider is stored as it is.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCBrokerFAQFragment.mViewModelFactory")
  public static void injectMViewModelFactory(PDCBrokerFAQFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
