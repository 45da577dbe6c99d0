/*
 * Injects only a ViewModelProvider.Factory into a VerifyIspErrorFragment. injectMembers reads the
 * stored provider, and the static injectViewModelFactory writes the value into the fragment's
 * viewModelFactory field.
 */
package com.android.mcafee.activation.phonenumberverification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VerifyIspErrorFragment_MembersInjector implements MembersInjector<VerifyIspErrorFragment> {
  /**
   * The provider is read on each injectMembers call, not at construction, so the factory is
   * resolved only when a fragment is actually injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VerifyIspErrorFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VerifyIspErrorFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VerifyIspErrorFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerifyIspErrorFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.VerifyIspErrorFragment.viewModelFactory")
  public static void injectViewModelFactory(VerifyIspErrorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment without a null check, so a null from the provider leaves the
    // fragment with a null factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
