/*
 * Fills the viewModelFactory field of IdentityRestorationInsuranceFragment with a
 * ViewModelProvider.Factory taken from the provider held here. injectMembers asks the provider for
 * a value on each call and hands it to the static setter. That setter can also be called directly
 * with a factory already in hand. The field is assigned directly, so it must stay accessible from
 * this package.
 */
package com.zenrivio.identityinsurancerestoration.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdentityRestorationInsuranceFragment_MembersInjector implements MembersInjector<IdentityRestorationInsuranceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentityRestorationInsuranceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentityRestorationInsuranceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentityRestorationInsuranceFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IdentityRestorationInsuranceFragment instance) {
    // Makes one provider.get() call per injection; whether repeated calls return the same factory
    // depends on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.identityinsurancerestoration.ui.fragment.IdentityRestorationInsuranceFragment.viewModelFactory")
  public static void injectViewModelFactory(IdentityRestorationInsuranceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
