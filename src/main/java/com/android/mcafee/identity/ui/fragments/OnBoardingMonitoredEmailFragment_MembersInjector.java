/*
 * Sets the ViewModelProvider.Factory of an OnBoardingMonitoredEmailFragment. The injector holds
 * one provider from construction, and injectMembers calls get on it and assigns the result through
 * the static setter, which a caller can also use directly with a factory it already has.
 */
package com.android.mcafee.identity.ui.fragments;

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
public final class OnBoardingMonitoredEmailFragment_MembersInjector implements MembersInjector<OnBoardingMonitoredEmailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnBoardingMonitoredEmailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnBoardingMonitoredEmailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnBoardingMonitoredEmailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnBoardingMonitoredEmailFragment instance) {
    // One get per call, made at injection time. Re-injecting the same fragment replaces its
    // factory, and a null fragment leads to NullPointerException in the setter.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.OnBoardingMonitoredEmailFragment.viewModelFactory")
  public static void injectViewModelFactory(OnBoardingMonitoredEmailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
