/*
 * Gives an EulaCSPServicesErrorSupportFragment its ViewModelProvider.Factory. The stored Provider
 * is asked once per injectMembers call, and the result is assigned to the fragment's
 * viewModelFactory field through a public static setter.
 */
package com.android.mcafee.activation.onboarding.b;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EulaCSPServicesErrorSupportFragment_MembersInjector implements MembersInjector<EulaCSPServicesErrorSupportFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EulaCSPServicesErrorSupportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EulaCSPServicesErrorSupportFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EulaCSPServicesErrorSupportFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EulaCSPServicesErrorSupportFragment instance) {
    // Each call draws a value from the provider anew; whether it is the same factory object as
    // before depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.EulaCSPServicesErrorSupportFragment.viewModelFactory")
  public static void injectViewModelFactory(EulaCSPServicesErrorSupportFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A null factory is stored without complaint.
    instance.viewModelFactory = viewModelFactory;
  }
}
