/*
 * Sets the view model factory field of a PSInfoFragment from a single Dagger provider.
 * injectMembers takes a value from the provider on each call and passes it to the static method
 * that assigns the field.
 */
package com.android.mcafee.pscoreui.psinfo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PSInfoFragment_MembersInjector implements MembersInjector<PSInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PSInfoFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PSInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PSInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PSInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.pscoreui.psinfo.PSInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(PSInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment relies on the field being visible within this package. Calling this again
    // replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
